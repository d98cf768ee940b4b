/*
 * Holds a brand's id and name from JSON. isSelected has no annotation, so Gson matches it by its
 * field name, and it stays false unless it is set.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BrandModel implements Serializable {

    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "name")
    public String name;
    public boolean isSelected;
}
