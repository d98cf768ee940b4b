/*
 * Summarises a payment: the masked card text, a card name and a name, an int installment and the
 * charged price as a PriceModel.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PaymentSummaryModel implements Serializable {
    @SerializedName(value = "card_masked")
    public String cardMasked;
    @SerializedName(value = "card_name")
    public String cardName;
    @SerializedName(value = "installment")
    public int installment;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "price")
    public PriceModel price;
}
