package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.InvoiceModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ReceiptResponse extends BaseResponse {

    @SerializedName(value = "payload")
    public Payload payload;

    public static class Payload {

        /**
         * A list of invoices; CreateReceiptResponse carries just one.
         */
        @SerializedName(value = "invoices")
        public List<InvoiceModel> invoices;
    }

}
