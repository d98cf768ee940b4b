package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.OrderDetailModel;

import java.util.List;

import unnamed.JsonName;

public class OrderNoticeResponse extends BaseResponse {

    @JsonName(value = "payload")
    public Payload payload;

    public class Payload {
        /**
         * A list of orders under "notice", not a single order.
         */
        @JsonName(value = "notice")
        public List<OrderDetailModel> notice;
    }
}
