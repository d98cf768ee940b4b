package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import unnamed.JsonField;

public class CityModel implements Serializable {
    @JsonField(value = "distance")
    public int distance;
    @JsonField(value = "id")
    public int id;
    @JsonField(value = "name")
    public String name;
    /**
     * Kept as a String, unlike the numeric id and distance.
     */
    @JsonField(value = "plate")
    public String plate;
}
