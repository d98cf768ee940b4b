/*
 * Response whose payload describes a deep link target using the shared BannerModel type.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class DeeplinkResponse extends BaseResponse {

    @SerializedName(value = "payload")
    public Payload payload;

    public class Payload {
        @SerializedName(value = "deeplink")
        public BannerResponse.BannerModel deeplink;
    }
}
