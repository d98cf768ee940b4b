package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;

import unnamed.JsonName;

public class MasterpassTokenResponse extends BaseResponse {

    @JsonName(value = "payload")
    public Payload payload;

    public static class Payload {
        @JsonName(value = "token")
        public TokenModel token;
    }

    public static class TokenModel {

        /**
         * Keys here are camelCase, unlike most others; date stays a raw String and is never parsed
         * in this class.
         */
        @JsonName(value = "retRefNo")
        public String retRefNo;

        @JsonName(value = "token")
        public String token;

        @JsonName(value = "date")
        public String date;
    }
}
