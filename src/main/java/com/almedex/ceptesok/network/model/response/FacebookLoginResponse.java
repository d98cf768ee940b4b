/*
 * Social login response; the payload returns the signed-in user model together with a token
 * string.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.UserModel;

import com.google.gson.annotations.SerializedName;

public class FacebookLoginResponse extends BaseResponse {

    @SerializedName(value = "payload")
    public Payload payload;

    public static class Payload {
        @SerializedName(value = "user")
        public UserModel user;

        @SerializedName(value = "token")
        public String token;
    }
}
