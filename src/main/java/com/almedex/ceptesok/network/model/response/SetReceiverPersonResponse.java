package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.AddressModel;
import com.almedex.ceptesok.network.model.BaseResponse;

import unnamed.JsonName;

public class SetReceiverPersonResponse extends BaseResponse {

    @JsonName(value = "payload")
    public Payload payload;

    public static class Payload {

        /**
         * Key "address" maps to addressModel; the reply holds an AddressModel.
         */
        @JsonName(value = "address")
        public AddressModel addressModel;
    }

}
