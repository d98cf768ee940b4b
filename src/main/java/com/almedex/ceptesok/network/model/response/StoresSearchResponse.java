/*
 * Models the store search reply: the payload key maps to a wrapper whose stores key becomes a list
 * of StoreModel, while shared reply fields are inherited from BaseResponse.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.StoreModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StoresSearchResponse extends BaseResponse {
    @SerializedName(value = "payload")
    public StoreSearchPayload payload;

    public static class StoreSearchPayload {
        @SerializedName(value = "stores")
        public List<StoreModel> stores;
    }
}
