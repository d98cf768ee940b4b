package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import unnamed.JsonName;

/**
 * Quantities, price and flags are boxed, so any key missing from the JSON leaves null, and
 * unboxing that null throws.
 */
public class UnitModel implements Serializable{

    @JsonName(value = "title")
    public String title;

    @JsonName(value = "available_quantity")
    public Double availableQuantity;

    @JsonName(value = "type")
    public String type;

    @JsonName(value = "basket_quantity")
    public Double basketQuantity;

    @JsonName(value = "basket_price")
    public PriceModel basketPrice;

    @JsonName(value = "is_default")
    public Boolean isDefault;

    @JsonName(value = "is_in_basket")
    public Boolean isInBasket;

}
