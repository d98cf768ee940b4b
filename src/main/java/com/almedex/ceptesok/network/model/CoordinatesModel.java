package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import unnamed.JsonField;

/**
 * Primitive doubles, so unset coordinates stay 0.0, which is still a valid position.
 */
public class CoordinatesModel implements Serializable {
    @JsonField(value = "latitude")
    public double latitude;
    @JsonField(value = "longitude")
    public double longitude;
}
