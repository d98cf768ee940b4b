package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import unnamed.JsonField;

/**
 * Address record mapped from JSON. postal_code is read into an int, so leading zeros are not kept.
 */
public class AddressModel implements Serializable {

    @JsonField(value = "address")
    public String address;

    @JsonField(value = "cityid")
    public int cityid;

    @JsonField(value = "default_profile")
    public boolean defaultProfile;

    @JsonField(value = "districtid")
    public int districtid;

    @JsonField(value = "id")
    public int id;

    @JsonField(value = "memberid")
    public int memberid;

    @JsonField(value = "mobile_number")
    public String mobileNumber;

    @JsonField(value = "name")
    public String name;

    @JsonField(value = "phone_number")
    public String phoneNumber;

    @JsonField(value = "postal_code")
    public int postalCode;

    @JsonField(value = "recipient_name")
    public String recipientName;
}
