package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.UserModel;

import unnamed.JsonKey;

public class UserUpdateResponse extends BaseResponse {
    @JsonKey(value = "payload")
    public UserLoginPayload payload;

    /**
     * Same fields as UserLoginResponse.UserLoginPayload, declared separately under the same simple
     * name.
     */
    public static class UserLoginPayload {
        @JsonKey(value = "token")
        public String token;

        @JsonKey(value = "user")
        public UserModel user;
    }
}
