/*
 * Describes one store: its code, name, tag, address, postal code, phone and fax numbers, working
 * hours, image and map image URLs, an int status, and nested district and coordinates objects.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StoreModel implements Serializable {
    @SerializedName(value = "address")
    public String address;
    @SerializedName(value = "code")
    public String code;
    @SerializedName(value = "coordinates")
    public CoordinatesModel coordinates;
    @SerializedName(value = "district")
    public DistrictModel district;
    @SerializedName(value = "fax_numbers")
    public String faxNumbers;
    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "image_url")
    public String imageUrl;
    @SerializedName(value = "map_image_url")
    public String mapImageUrl;
    @SerializedName(value = "name")
    public String name;
    /**
     * phoneNumbers is a list while faxNumbers is a single string, so the reply must send a JSON
     * array for the first and a plain value for the second, or Gson throws.
     */
    @SerializedName(value = "phone_numbers")
    public List<String> phoneNumbers;
    @SerializedName(value = "postal_code")
    public String postalCode;
    @SerializedName(value = "status")
    public int status;
    @SerializedName(value = "tag")
    public String tag;
    @SerializedName(value = "working_hours")
    public String workingHours;
}
