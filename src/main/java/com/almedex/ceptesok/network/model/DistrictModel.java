package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import unnamed.JsonField;

public class DistrictModel implements Serializable {
    /**
     * Holds both the nested city and its id, so cityId can be read without city.
     */
    @JsonField(value = "city")
    public CityModel city;
    @JsonField(value = "cityid")
    public int cityId;
    @JsonField(value = "id")
    public int id;
    @JsonField(value = "name")
    public String name;
}
