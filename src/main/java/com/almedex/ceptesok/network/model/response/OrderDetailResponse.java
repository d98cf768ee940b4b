/*
 * Order detail response; the payload holds the sale detail model under the sale key.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.SaleDetailModel;

import com.google.gson.annotations.SerializedName;

public class OrderDetailResponse extends BaseResponse {

    @SerializedName(value = "payload")
    public Payload payload;

    public static class Payload {

        @SerializedName(value = "sale")
        public SaleDetailModel sale;

    }
}
