package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.MessageTitleModel;

import java.util.List;

import unnamed.JsonName;

public class MessageTitleResponse extends BaseResponse{

    @JsonName(value = "payload")
    public Payload payload;

    public static class Payload {

        /**
         * The key is "categories", but the entries are MessageTitleModel, not CategoryModel.
         */
        @JsonName(value = "categories")
        public List<MessageTitleModel> categories;
    }
}
