package com.almedex.ceptesok.network.model;

import java.io.Serializable;
import java.util.List;

import unnamed.JsonField;

/**
 * Store record. phone_numbers is a list while fax_numbers is a single String. postal_code is a
 * String here but an int in AddressModel. coordinates and district are nested models.
 */
public class StoreModel implements Serializable {
    @JsonField(value = "address")
    public String address;
    @JsonField(value = "code")
    public String code;
    @JsonField(value = "coordinates")
    public CoordinatesModel coordinates;
    @JsonField(value = "district")
    public DistrictModel district;
    @JsonField(value = "fax_numbers")
    public String faxNumbers;
    @JsonField(value = "id")
    public int id;
    @JsonField(value = "image_url")
    public String imageUrl;
    @JsonField(value = "map_image_url")
    public String mapImageUrl;
    @JsonField(value = "name")
    public String name;
    @JsonField(value = "phone_numbers")
    public List<String> phoneNumbers;
    @JsonField(value = "postal_code")
    public String postalCode;
    @JsonField(value = "status")
    public int status;
    @JsonField(value = "tag")
    public String tag;
    @JsonField(value = "working_hours")
    public String workingHours;
}
