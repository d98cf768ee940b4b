package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.InvoiceModel;

import unnamed.JsonName;

public class CreateReceiptResponse extends BaseResponse {

    @JsonName(value = "payload")
    public Payload payload;

    public static class Payload {

        /**
         * A single invoice here, unlike the list in ReceiptResponse.
         */
        @JsonName(value = "invoice")
        public InvoiceModel invoice;
    }


}
