/*
 * Adds to the product fields the item_id that a wish-list entry carries.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class WishDetailModel extends ProductModel implements Serializable {


    @SerializedName(value = "item_id")
    public int itemId;


}
