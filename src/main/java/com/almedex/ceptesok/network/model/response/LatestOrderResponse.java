package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.OrderDetailModel;

import unnamed.JsonName;

public class LatestOrderResponse extends BaseResponse {

    @JsonName(value = "payload")
    public Payload payload;

    public class Payload {
        /**
         * Same shape as OrdersDetailResponse: one order under "order".
         */
        @JsonName(value = "order")
        public OrderDetailModel order;
    }

}
