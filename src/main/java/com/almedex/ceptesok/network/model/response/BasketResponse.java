/*
 * Basket response whose payload pairs a summary model with the list of basket lines. Gson reads
 * them from the summary and products keys.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.BasketModel;
import com.almedex.ceptesok.network.model.SummaryModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BasketResponse extends BaseResponse {

    @SerializedName(value = "payload")
    public BasketPayload payload;

    public static class BasketPayload{
        @SerializedName(value = "summary")
        public SummaryModel summaryModel;

        @SerializedName(value = "products")
        public List<BasketModel> products;
    }

}
