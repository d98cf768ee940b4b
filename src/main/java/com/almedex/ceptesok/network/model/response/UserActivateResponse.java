package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.UserModel;

import unnamed.JsonKey;

/**
 * Activation result, shaped like login: an auth token plus the user model under payload.
 */
public class UserActivateResponse extends BaseResponse {
    @JsonKey(value = "payload")
    public UserActivatePayload payload;

    public static class UserActivatePayload {
        @JsonKey(value = "token")
        public String token;

        @JsonKey(value = "user")
        public UserModel user;
    }
}
