package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;

import unnamed.JsonName;

public class IsTodayWishlistResponse extends BaseResponse{

    @JsonName(value = "payload")
    public Payload payload;

    public static class Payload {
        /**
         * An int, not a boolean; a missing key reads as 0.
         */
        @JsonName(value = "show_popup")
        public int showPopup;
    }
}
