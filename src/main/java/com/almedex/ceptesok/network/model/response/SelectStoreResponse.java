/*
 * Store selection response; its payload returns a user model, whose store field holds a
 * StoreModel.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.UserModel;

import com.google.gson.annotations.SerializedName;

public class SelectStoreResponse extends BaseResponse {

    @SerializedName(value = "payload")
    public SelectStorePayload payload;

    public static class SelectStorePayload {
        @SerializedName(value = "user")
        public UserModel user;
    }

}
