/*
 * Models the reply holding one wish list's contents: the payload's items array becomes a list of
 * WishDetailModel entries.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.WishDetailModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WishListDetailResponse extends BaseResponse {
    @SerializedName(value = "payload")
    public WishDetailPayload payload;

    public class WishDetailPayload {
        @SerializedName(value = "items")
        public List<WishDetailModel> items;
    }
}
