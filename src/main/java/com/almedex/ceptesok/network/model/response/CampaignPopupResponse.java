/*
 * Response whose payload carries one popup, described by the same BannerModel type that banner
 * lists use.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class CampaignPopupResponse extends BaseResponse {

    @SerializedName(value = "payload")
    public Payload payload;

    public class Payload {
        @SerializedName(value = "popup")
        public BannerResponse.BannerModel popup;
    }
}
