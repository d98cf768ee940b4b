package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;

import unnamed.JsonName;

public class CommitPurchaseResponse extends BaseResponse{


    @JsonName(value = "payload")
    public CommitPurchaseModel payload;

    public class CommitPurchaseModel  {

        /**
         * These keys are camelCase, unlike the snake_case keys elsewhere; match them exactly.
         */
        @JsonName(value = "saleCode")
        public String saleCode;

        @JsonName(value = "saleId")
        public int saleId;
    }

}
