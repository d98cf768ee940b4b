/*
 * Category list response; the payload key maps to categoriesPayload, which holds the categories
 * list.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.CategoryModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The response and its payload are both Serializable, so the list can pass through Java
 * serialization as long as CategoryModel is serializable.
 */
public class CategoriesListResponse extends BaseResponse implements Serializable {

    @SerializedName(value = "payload")
    public CategoriesPayload categoriesPayload;

    public static class CategoriesPayload implements Serializable {

        @SerializedName(value = "categories")
        public List<CategoryModel> categories;

    }
}
