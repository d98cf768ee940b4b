package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import unnamed.JsonName;

/**
 * All primitive but name, so absent keys read as 0 or false, never null.
 */
public class WishModel implements Serializable {

    @JsonName(value = "id")
    public int id;

    @JsonName(value = "name")
    public String name;

    @JsonName(value = "is_in_wishlist")
    public boolean isInWishlist;

    @JsonName(value = "product_count")
    public int productCount;




}
