/*
 * Models the activation reply, whose payload carries a token string under token and a UserModel
 * under user, in the same shape as the login reply.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.UserModel;

import com.google.gson.annotations.SerializedName;

public class UserActivateResponse extends BaseResponse {
    @SerializedName(value = "payload")
    public UserActivatePayload payload;

    public static class UserActivatePayload {
        @SerializedName(value = "token")
        public String token;

        @SerializedName(value = "user")
        public UserModel user;
    }
}
