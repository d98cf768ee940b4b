/*
 * Describes one popup sent by the server. It has a title, a type string, an image URL, several
 * target URLs, a cache key, an embedded product and an int time.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PopupModel implements Serializable {

    @SerializedName(value = "cache_key")
    public String cacheKey;

    @SerializedName(value = "filters_url")
    public String filtersUrl;

    /**
     * The id is a boxed Integer and stays null when it is missing, while time is an int that falls
     * back to 0.
     */
    @SerializedName(value = "id")
    public Integer id;

    @SerializedName(value = "image_url")
    public String imageUrl;

    @SerializedName(value = "product")
    public ProductModel product;

    @SerializedName(value = "product_url")
    public String productUrl;

    @SerializedName(value = "products_url")
    public String productsUrl;

    @SerializedName(value = "time")
    public int time;

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "type")
    public String type;

    @SerializedName(value = "url")
    public String url;

}
