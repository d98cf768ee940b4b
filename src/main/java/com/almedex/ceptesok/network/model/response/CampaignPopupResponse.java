package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;

import unnamed.JsonName;

public class CampaignPopupResponse extends BaseResponse {

    @JsonName(value = "payload")
    public Payload payload;

    public class Payload {
        /**
         * The popup reuses the banner shape from BannerResponse.
         */
        @JsonName(value = "popup")
        public BannerResponse.BannerModel popup;
    }
}
