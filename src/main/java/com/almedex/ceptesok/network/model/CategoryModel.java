package com.almedex.ceptesok.network.model;

import java.io.Serializable;
import java.util.List;

import unnamed.JsonField;

public class CategoryModel implements Serializable {

    /**
     * Recursive: the children are CategoryModels too, so the tree can nest to any depth.
     */
    @JsonField(value = "children")
    public List<CategoryModel> children;

    @JsonField(value = "id")
    public int id;

    @JsonField(value = "rank")
    public int rank;

    @JsonField(value = "title")
    public String title;
}
