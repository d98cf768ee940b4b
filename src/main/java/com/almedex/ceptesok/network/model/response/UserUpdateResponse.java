/*
 * Models the profile update reply; its own nested payload class repeats the login payload's shape,
 * a token string plus a UserModel under user.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.UserModel;

import com.google.gson.annotations.SerializedName;

public class UserUpdateResponse extends BaseResponse {
    @SerializedName(value = "payload")
    public UserLoginPayload payload;

    public static class UserLoginPayload {
        @SerializedName(value = "token")
        public String token;

        @SerializedName(value = "user")
        public UserModel user;
    }
}
