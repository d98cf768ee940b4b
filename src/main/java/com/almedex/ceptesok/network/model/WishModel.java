/*
 * One wish list as Gson reads it: its id, name, product count and an is_in_wishlist flag.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class WishModel implements Serializable {

    @SerializedName(value = "id")
    public int id;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "is_in_wishlist")
    public boolean isInWishlist;

    /**
     * Primitive fields fall back to 0 or false when their keys are missing.
     */
    @SerializedName(value = "product_count")
    public int productCount;




}
