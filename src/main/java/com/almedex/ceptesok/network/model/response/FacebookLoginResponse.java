package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.UserModel;

import unnamed.JsonName;

public class FacebookLoginResponse extends BaseResponse {

    @JsonName(value = "payload")
    public Payload payload;

    /**
     * The user profile and the token arrive together in one payload.
     */
    public static class Payload {
        @JsonName(value = "user")
        public UserModel user;

        @JsonName(value = "token")
        public String token;
    }
}
