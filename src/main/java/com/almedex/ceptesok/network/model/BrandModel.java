package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import unnamed.JsonField;

public class BrandModel implements Serializable {

    @JsonField(value = "id")
    public int id;
    @JsonField(value = "name")
    public String name;
    /**
     * Not mapped from JSON, and starts false on every new instance.
     */
    public boolean isSelected;
}
