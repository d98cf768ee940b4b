/*
 * Holds a city's id, name, plate string and int distance, each read by Gson from the JSON key of
 * the same name.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CityModel implements Serializable {
    @SerializedName(value = "distance")
    public int distance;
    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "plate")
    public String plate;
}
