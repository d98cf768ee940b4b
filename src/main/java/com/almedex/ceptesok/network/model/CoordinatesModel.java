/*
 * Holds a latitude and longitude as doubles; missing keys leave them at 0.0.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CoordinatesModel implements Serializable {
    @SerializedName(value = "latitude")
    public double latitude;
    @SerializedName(value = "longitude")
    public double longitude;
}
