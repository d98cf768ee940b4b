package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.OrderDetailModel;

import unnamed.JsonName;

public class OrdersDetailResponse extends BaseResponse {

    @JsonName(value = "payload")
    public Payload payload;

    public class Payload {
        /**
         * One OrderDetailModel under "order"; OrderDetailResponse uses "sale" instead.
         */
        @JsonName(value = "order")
        public OrderDetailModel order;
    }
}
