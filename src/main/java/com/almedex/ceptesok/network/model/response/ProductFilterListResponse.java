/*
 * Filter options response whose payload gives the available brands and the minimum and maximum
 * prices. The response and the payload are both Serializable.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.BrandModel;
import com.almedex.ceptesok.network.model.PriceModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductFilterListResponse extends BaseResponse implements Serializable{

    @SerializedName(value = "payload")
    public FilterPayload payload;

    public static class FilterPayload implements Serializable {
        @SerializedName(value = "brands")
        public List<BrandModel> brands;

        @SerializedName(value = "min_price")
        public PriceModel min_price;

        @SerializedName(value = "max_price")
        public PriceModel max_price;

        /**
         * These fields are unannotated, so Gson uses their own names as keys. maxPriceFilter
         * starts at -1 and minPriceFilter at 0 until something sets them.
         */
        public int minPriceFilter;
        public int maxPriceFilter = -1;
    }
}
