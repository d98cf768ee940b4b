/*
 * Models the reply listing a user's orders: the payload key wraps an orders array that Gson turns
 * into a list of OrderModel, and other fields come from BaseResponse.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.OrderModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserOrdersResponse extends BaseResponse {
    @SerializedName(value = "payload")
    public Payload payload;

    public static class Payload {
        @SerializedName(value = "orders")
        public List<OrderModel> orders;
    }
}
