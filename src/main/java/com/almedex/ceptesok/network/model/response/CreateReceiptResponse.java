/*
 * Response to creating a receipt; its payload returns the resulting invoice model under the
 * invoice key.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.InvoiceModel;

import com.google.gson.annotations.SerializedName;

public class CreateReceiptResponse extends BaseResponse {

    @SerializedName(value = "payload")
    public Payload payload;

    public static class Payload {

        @SerializedName(value = "invoice")
        public InvoiceModel invoice;
    }


}
