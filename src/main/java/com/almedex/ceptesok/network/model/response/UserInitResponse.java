/*
 * Models the user init reply, whose payload holds only the guest_token string; the payload class
 * is Serializable while the outer reply class is not.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UserInitResponse extends BaseResponse {
    @SerializedName(value = "payload")
    public Payload payload;

    public static class Payload implements Serializable {
        @SerializedName(value = "guest_token")
        public String guestToken;
    }
}
