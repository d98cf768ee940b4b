package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import unnamed.JsonField;

public class PaymentSummaryModel implements Serializable {
    @JsonField(value = "card_masked")
    public String cardMasked;
    @JsonField(value = "card_name")
    public String cardName;
    /**
     * Installment count as a primitive int, so it stays 0 if unset.
     */
    @JsonField(value = "installment")
    public int installment;
    @JsonField(value = "name")
    public String name;
    @JsonField(value = "price")
    public PriceModel price;
}
