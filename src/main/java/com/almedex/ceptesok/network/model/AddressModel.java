/*
 * Holds one address record as Gson maps it from JSON, with each public field filled from the
 * snake_case key named in its annotation. Serializable lets the whole object be written out and
 * read back with Java serialization.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AddressModel implements Serializable {

    @SerializedName(value = "address")
    public String address;

    @SerializedName(value = "cityid")
    public int cityid;

    /**
     * An absent key leaves defaultProfile false and leaves the int ids and the postal code at 0.
     */
    @SerializedName(value = "default_profile")
    public boolean defaultProfile;

    @SerializedName(value = "districtid")
    public int districtid;

    @SerializedName(value = "id")
    public int id;

    @SerializedName(value = "memberid")
    public int memberid;

    @SerializedName(value = "mobile_number")
    public String mobileNumber;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "phone_number")
    public String phoneNumber;

    @SerializedName(value = "postal_code")
    public int postalCode;

    @SerializedName(value = "recipient_name")
    public String recipientName;
}
