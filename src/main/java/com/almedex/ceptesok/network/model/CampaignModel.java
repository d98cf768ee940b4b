package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import unnamed.JsonField;

public class CampaignModel implements Serializable {

    @JsonField(value = "description")
    public String description;
    @JsonField(value = "id")
    public int id;
    @JsonField(value = "name")
    public String name;
    @JsonField(value = "price")
    public PriceModel price;
    /**
     * Primitive int: it cannot be null and stays 0 if never set.
     */
    @JsonField(value = "type_id")
    public int typeId;
}
