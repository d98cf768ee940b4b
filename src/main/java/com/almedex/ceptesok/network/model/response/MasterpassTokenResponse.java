/*
 * Payment token response. The payload's token object carries a reference number, the token string
 * and a date, all kept as strings exactly as sent.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class MasterpassTokenResponse extends BaseResponse {

    @SerializedName(value = "payload")
    public Payload payload;

    public static class Payload {
        @SerializedName(value = "token")
        public TokenModel token;
    }

    public static class TokenModel {

        @SerializedName(value = "retRefNo")
        public String retRefNo;

        @SerializedName(value = "token")
        public String token;

        @SerializedName(value = "date")
        public String date;
    }
}
