/*
 * Models the login reply: Gson reads a payload with a token string and a UserModel under the user
 * key, and DashboardActivity's getMe request also expects this type.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.UserModel;

import com.google.gson.annotations.SerializedName;

public class UserLoginResponse extends BaseResponse {
    @SerializedName(value = "payload")
    public UserLoginPayload payload;

    public static class UserLoginPayload {
        @SerializedName(value = "token")
        public String token;

        @SerializedName(value = "user")
        public UserModel user;
    }
}
