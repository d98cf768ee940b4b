/*
 * Holds one unit option of a product as Gson reads it from JSON, with its stock and basket
 * quantities, its basket price and flags for default and in-basket. It is Serializable for Java
 * serialization.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UnitModel implements Serializable{

    @SerializedName(value = "title")
    public String title;

    /**
     * All fields are boxed, so a key missing from the JSON leaves null rather than zero or false.
     * The quantities are Double, so fractional amounts such as 1.5 fit.
     */
    @SerializedName(value = "available_quantity")
    public Double availableQuantity;

    @SerializedName(value = "type")
    public String type;

    @SerializedName(value = "basket_quantity")
    public Double basketQuantity;

    @SerializedName(value = "basket_price")
    public PriceModel basketPrice;

    @SerializedName(value = "is_default")
    public Boolean isDefault;

    @SerializedName(value = "is_in_basket")
    public Boolean isInBasket;

}
