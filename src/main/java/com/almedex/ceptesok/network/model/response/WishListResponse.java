/*
 * Models the reply listing wish lists; Gson reads the JSON key wishlists into the field wishLists,
 * a list of WishModel.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.WishModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WishListResponse extends BaseResponse {
    @SerializedName(value = "payload")
    public WishPayload payload;

    public class WishPayload {
        @SerializedName(value = "wishlists")
        public List<WishModel> wishLists;
    }
}
