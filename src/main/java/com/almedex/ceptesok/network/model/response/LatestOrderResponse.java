/*
 * Response whose payload holds a single order detail model under the order key.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.OrderDetailModel;

import com.google.gson.annotations.SerializedName;

public class LatestOrderResponse extends BaseResponse {

    @SerializedName(value = "payload")
    public Payload payload;

    public class Payload {
        @SerializedName(value = "order")
        public OrderDetailModel order;
    }

}
