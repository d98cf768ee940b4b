package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.SaleDetailModel;

import unnamed.JsonName;

public class OrderDetailResponse extends BaseResponse {

    @JsonName(value = "payload")
    public Payload payload;

    public static class Payload {

        /**
         * Holds a SaleDetailModel under "sale", unlike the order-based detail responses.
         */
        @JsonName(value = "sale")
        public SaleDetailModel sale;

    }
}
