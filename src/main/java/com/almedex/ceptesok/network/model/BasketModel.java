/*
 * Extends the product record with the totals of a basket line, each a PriceModel, plus the totals
 * before campaigns, a discount ratio string and the unit type read from "quantity_type".
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BasketModel extends ProductModel implements Serializable {
    @SerializedName(value = "discount_ratio_before_campaigns")
    public String discountRatioBeforeCampaigns;
    @SerializedName(value = "total_discount")
    public PriceModel totalDiscount;
    @SerializedName(value = "total_discount_product")
    public PriceModel totalDiscountProduct;
    @SerializedName(value = "total_old_price")
    public PriceModel totalOldPrice;
    @SerializedName(value = "total_price")
    public PriceModel totalPrice;
    @SerializedName(value = "total_price_before_campaigns")
    public PriceModel totalPriceBeforeCampaigns;
    @SerializedName(value = "quantity_type")
    public String unitType;

    /**
     * Compares the two boxed original values with equals, so equal totals such as 25.0 and 25.0
     * give true. A null totalPriceBeforeCampaigns, a null original in it, or a null totalPrice
     * throws.
     */
    public boolean isCampaignApplied() {
        return totalPriceBeforeCampaigns.original.equals(totalPrice.original);
    }
}
