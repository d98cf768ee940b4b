/*
 * Holds one invoice profile: an address with city and district ids and names, a contact number,
 * identity and tax details, and an int read from "invoice_type". Unlike AddressModel it does not
 * implement Serializable, so Java serialization of it throws.
 */
package com.almedex.ceptesok.network.model;

import com.google.gson.annotations.SerializedName;

public class InvoiceModel {

    @SerializedName(value = "address")
    public String address;
    @SerializedName(value = "city_id")
    public int cityId;
    @SerializedName(value = "city_name")
    public String cityName;
    @SerializedName(value = "default_profile")
    public boolean defaultProfile;
    @SerializedName(value = "district_id")
    public int districtId;
    @SerializedName(value = "district_name")
    public String districtName;
    @SerializedName(value = "id")
    public int id;
    /**
     * idNumber and taxNumber are strings, so any leading zeros in them are kept as sent.
     */
    @SerializedName(value = "id_number")
    public String idNumber;
    @SerializedName(value = "invoice_type")
    public int invoiceType;
    @SerializedName(value = "member_id")
    public int memberId;
    @SerializedName(value = "mobile_number")
    public String mobileNumber;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "tax_number")
    public String taxNumber;
    @SerializedName(value = "tax_office")
    public String taxOffice;
    @SerializedName(value = "title")
    public String title;

}
