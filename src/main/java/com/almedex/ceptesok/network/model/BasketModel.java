package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import unnamed.JsonField;

public class BasketModel extends ProductModel implements Serializable {
    @JsonField(value = "discount_ratio_before_campaigns")
    public String discountRatioBeforeCampaigns;
    @JsonField(value = "total_discount")
    public PriceModel totalDiscount;
    @JsonField(value = "total_discount_product")
    public PriceModel totalDiscountProduct;
    @JsonField(value = "total_old_price")
    public PriceModel totalOldPrice;
    @JsonField(value = "total_price")
    public PriceModel totalPrice;
    @JsonField(value = "total_price_before_campaigns")
    public PriceModel totalPriceBeforeCampaigns;
    @JsonField(value = "quantity_type")
    public String unitType;

    /**
     * True only when both totals are exactly equal Doubles. Throws if either PriceModel or
     * totalPriceBeforeCampaigns.original is null.
     */
    public boolean isCampaignApplied() {
        return totalPriceBeforeCampaigns.original.equals(totalPrice.original);
    }
}
