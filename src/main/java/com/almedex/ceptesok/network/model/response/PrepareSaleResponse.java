package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.PrepareSaleModel;

import unnamed.JsonName;

public class PrepareSaleResponse extends BaseResponse {

    @JsonName(value = "payload")
    public Payload payload;

    public static class Payload{
        /**
         * Key "sale" maps to prepareSaleModel; renaming the field leaves the key intact.
         */
        @JsonName(value = "sale")
        public PrepareSaleModel prepareSaleModel;
    }
}
