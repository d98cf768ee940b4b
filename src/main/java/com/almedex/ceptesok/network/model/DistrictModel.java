/*
 * Holds a district's id and name, the id of its city and, when the reply includes it, the nested
 * city object itself.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DistrictModel implements Serializable {
    @SerializedName(value = "city")
    public CityModel city;
    @SerializedName(value = "cityid")
    public int cityId;
    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "name")
    public String name;
}
