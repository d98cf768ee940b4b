/*
 * Response whose payload carries an agreement's header and body text as plain strings.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class AgreementInfoResponse extends BaseResponse {
    @SerializedName(value = "payload")
    public Payload payload;

    public static class Payload {
        @SerializedName(value = "header")
        public String header;

        @SerializedName(value = "body")
        public String body;
    }
}
