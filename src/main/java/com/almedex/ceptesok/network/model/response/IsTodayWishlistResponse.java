/*
 * Response whose payload carries show_popup as an int, which reads as 0 when the key is absent.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class IsTodayWishlistResponse extends BaseResponse{

    @SerializedName(value = "payload")
    public Payload payload;

    public static class Payload {
        @SerializedName(value = "show_popup")
        public int showPopup;
    }
}
