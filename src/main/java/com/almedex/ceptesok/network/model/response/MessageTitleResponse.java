/*
 * Response whose payload lists message title models, read from the categories key rather than from
 * a key named for titles.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.MessageTitleModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MessageTitleResponse extends BaseResponse{

    @SerializedName(value = "payload")
    public Payload payload;

    public static class Payload {

        @SerializedName(value = "categories")
        public List<MessageTitleModel> categories;
    }
}
