package com.almedex.ceptesok.network.model;

import java.io.Serializable;
import java.util.List;

import unnamed.JsonField;

public class SummaryModel implements Serializable {

    /**
     * Primitive double, so it stays 0.0 if unset.
     */
    @JsonField(value = "basket_quantity")
    public double basketQuantity;

    @JsonField(value = "fix_status")
    public Integer fixStatus;

    @JsonField(value = "fix_status_popup")
    public Integer fixStatusPopup;

    @JsonField(value = "grand_total")
    public PriceModel grandTotal;

    /**
     * Read as an Integer despite its name.
     */
    @JsonField(value = "installment_description")
    public Integer installmentDescription;

    @JsonField(value = "installment_status")
    public Integer installmentStatus;

    @JsonField(value = "price")
    public PriceModel price;

    @JsonField(value = "promotion_code")
    public String promotionCode;

    @JsonField(value = "services")
    public List<Services> services;

    /**
     * Non-static inner class. Serializing a Services instance also serializes its enclosing
     * SummaryModel, so that class must stay Serializable.
     */
    public class Services implements Serializable {
        @JsonField(value = "name")
        public String name;
        @JsonField(value = "price")
        public PriceModel price;
        @JsonField(value = "relation_name")
        public String relationName;
        @JsonField(value = "service_code")
        public String serviceCode;
    }


}
