/*
 * Response to preparing a sale; the sale key maps to prepareSaleModel in the payload.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.PrepareSaleModel;

import com.google.gson.annotations.SerializedName;

public class PrepareSaleResponse extends BaseResponse {

    @SerializedName(value = "payload")
    public Payload payload;

    public static class Payload{
        @SerializedName(value = "sale")
        public PrepareSaleModel prepareSaleModel;
    }
}
