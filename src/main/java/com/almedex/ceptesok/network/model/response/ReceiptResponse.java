package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.InvoiceModel;

import java.util.List;

import unnamed.JsonName;

public class ReceiptResponse extends BaseResponse {

    @JsonName(value = "payload")
    public Payload payload;

    public static class Payload {

        /**
         * A list of invoices; CreateReceiptResponse carries just one.
         */
        @JsonName(value = "invoices")
        public List<InvoiceModel> invoices;
    }

}
