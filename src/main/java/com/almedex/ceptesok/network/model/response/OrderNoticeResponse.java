/*
 * Response whose payload lists order notices under the notice key, each of them an order detail
 * model.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.OrderDetailModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OrderNoticeResponse extends BaseResponse {

    @SerializedName(value = "payload")
    public Payload payload;

    public class Payload {
        @SerializedName(value = "notice")
        public List<OrderDetailModel> notice;
    }
}
