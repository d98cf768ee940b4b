package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;

import unnamed.JsonName;

public class AgreementInfoResponse extends BaseResponse {
    @JsonName(value = "payload")
    public Payload payload;

    /**
     * Static nested, so it can be built without an AgreementInfoResponse instance.
     */
    public static class Payload {
        @JsonName(value = "header")
        public String header;

        @JsonName(value = "body")
        public String body;
    }
}
