package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;

import unnamed.JsonName;

public class DeeplinkResponse extends BaseResponse {

    @JsonName(value = "payload")
    public Payload payload;

    public class Payload {
        /**
         * The deeplink target reuses the banner shape from BannerResponse.
         */
        @JsonName(value = "deeplink")
        public BannerResponse.BannerModel deeplink;
    }
}
