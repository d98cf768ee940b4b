package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.BasketModel;
import com.almedex.ceptesok.network.model.SummaryModel;

import java.util.List;

import unnamed.JsonName;

public class BasketResponse extends BaseResponse {

    @JsonName(value = "payload")
    public BasketPayload payload;

    public static class BasketPayload{
        /**
         * Key "summary" lands in summaryModel; the field can be renamed, the key cannot.
         */
        @JsonName(value = "summary")
        public SummaryModel summaryModel;

        @JsonName(value = "products")
        public List<BasketModel> products;
    }

}
