/*
 * Totals a basket or sale. It holds the basket quantity, the price and grand total, a promotion
 * code, status and installment ints, and a list of extra services, each with a name, a code, a
 * relation name and a price.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SummaryModel implements Serializable {

    /**
     * basketQuantity is a primitive double, so a missing key gives 0.0, while the Integer fields
     * stay null.
     */
    @SerializedName(value = "basket_quantity")
    public double basketQuantity;

    @SerializedName(value = "fix_status")
    public Integer fixStatus;

    @SerializedName(value = "fix_status_popup")
    public Integer fixStatusPopup;

    @SerializedName(value = "grand_total")
    public PriceModel grandTotal;

    @SerializedName(value = "installment_description")
    public Integer installmentDescription;

    @SerializedName(value = "installment_status")
    public Integer installmentStatus;

    @SerializedName(value = "price")
    public PriceModel price;

    @SerializedName(value = "promotion_code")
    public String promotionCode;

    @SerializedName(value = "services")
    public List<Services> services;

    /**
     * Each service has its own PriceModel, separate from the summary's price and grandTotal.
     */
    public class Services implements Serializable {
        @SerializedName(value = "name")
        public String name;
        @SerializedName(value = "price")
        public PriceModel price;
        @SerializedName(value = "relation_name")
        public String relationName;
        @SerializedName(value = "service_code")
        public String serviceCode;
    }


}
