package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.UserModel;

import unnamed.JsonName;

public class SelectStoreResponse extends BaseResponse {

    @JsonName(value = "payload")
    public SelectStorePayload payload;

    public static class SelectStorePayload {
        /**
         * The reply carries the whole user, including its store field.
         */
        @JsonName(value = "user")
        public UserModel user;
    }

}
