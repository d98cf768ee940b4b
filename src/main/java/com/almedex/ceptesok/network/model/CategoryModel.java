/*
 * Forms a category tree. Each node holds an id, a rank, a title and a children list of the same
 * type, nested as deeply as the JSON goes.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CategoryModel implements Serializable {

    /**
     * Gson leaves this list null when the key is absent, for example on a node that has no
     * children.
     */
    @SerializedName(value = "children")
    public List<CategoryModel> children;

    @SerializedName(value = "id")
    public int id;

    @SerializedName(value = "rank")
    public int rank;

    @SerializedName(value = "title")
    public String title;
}
