package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.ProIdModel;

import java.util.List;

import unnamed.JsonName;

public class LikedListResponse extends BaseResponse {

    @JsonName(value = "payload")
    public Payload payload;

    public static class Payload {
        /**
         * Holds ProIdModel entries, not full ProductModel objects, under "products".
         */
        @JsonName(value = "products")
        public List<ProIdModel> products;
    }
}
