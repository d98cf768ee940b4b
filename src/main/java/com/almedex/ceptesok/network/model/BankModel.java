package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import unnamed.JsonField;

/**
 * Bank entry mapped from JSON. The primitive rank and threedActive cannot hold null and stay 0 or
 * false if unset.
 */
public class BankModel implements Serializable {

    @JsonField(value = "access_name")
    public String accessName;
    @JsonField(value = "card_name")
    public String cardName;
    @JsonField(value = "name")
    public String name;
    @JsonField(value = "rank")
    public int rank;
    @JsonField(value = "threed_active")
    public boolean threedActive;
}
