/*
 * Response whose payload holds the list of FAQ entries read from the faqs key.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.FaqModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FaqResponse extends BaseResponse {

    @SerializedName(value = "payload")
    public Payload payload;


    public static class Payload {
        @SerializedName(value = "faqs")
        public List<FaqModel> faqs;
    }
}
