package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.UserModel;

import unnamed.JsonKey;

/**
 * Login result: an auth token and the user model under payload.
 */
public class UserLoginResponse extends BaseResponse {
    @JsonKey(value = "payload")
    public UserLoginPayload payload;

    public static class UserLoginPayload {
        @JsonKey(value = "token")
        public String token;

        @JsonKey(value = "user")
        public UserModel user;
    }
}
