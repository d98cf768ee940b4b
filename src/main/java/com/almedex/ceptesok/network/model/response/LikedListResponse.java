/*
 * Response listing liked products as ProIdModel entries under the products key.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.ProIdModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LikedListResponse extends BaseResponse {

    @SerializedName(value = "payload")
    public Payload payload;

    public static class Payload {
        @SerializedName(value = "products")
        public List<ProIdModel> products;
    }
}
