/*
 * Describes one product image: its url, title, order and type, and the ids of its product and of
 * the product serial.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ImageModel implements Serializable {

    /**
     * Every number here is a boxed Integer, so Gson leaves it null when the key is missing instead
     * of setting it to 0.
     */
    @SerializedName(value = "id")
    public Integer id;
    @SerializedName(value = "order")
    public Integer order;
    @SerializedName(value = "product_serialid")
    public Integer product_serialid;
    @SerializedName(value = "productid")
    public Integer productid;
    @SerializedName(value = "title")
    public String title;
    @SerializedName(value = "type")
    public Integer type;
    @SerializedName(value = "url")
    public String url;
}
