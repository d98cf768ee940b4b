/*
 * Response whose payload holds one order detail model under the order key, shaped like the
 * latest-order response.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.OrderDetailModel;

import com.google.gson.annotations.SerializedName;

public class OrdersDetailResponse extends BaseResponse {

    @SerializedName(value = "payload")
    public Payload payload;

    public class Payload {
        @SerializedName(value = "order")
        public OrderDetailModel order;
    }
}
