/*
 * Holds a sale's id and sale code, together with the delivery and invoice ids it refers to.
 */
package com.almedex.ceptesok.network.model;

import com.google.gson.annotations.SerializedName;

public class PrepareSaleModel {

    @SerializedName(value = "delivery_id")
    public int deliveryId;
    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "invoice_id")
    public int invoiceId;
    @SerializedName(value = "sale_code")
    public String saleCode;

}
