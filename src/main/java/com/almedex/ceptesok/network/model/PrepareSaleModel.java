package com.almedex.ceptesok.network.model;

import unnamed.JsonField;

/**
 * Ids of the delivery and invoice linked to a sale, plus its code.
 */
public class PrepareSaleModel {

    @JsonField(value = "delivery_id")
    public int deliveryId;
    @JsonField(value = "id")
    public int id;
    @JsonField(value = "invoice_id")
    public int invoiceId;
    @JsonField(value = "sale_code")
    public String saleCode;

}
