package com.almedex.ceptesok.network.model;

import unnamed.JsonField;

/**
 * Invoice profile. Unlike AddressModel it is not Serializable, and its keys use underscores
 * ("city_id", "member_id") where AddressModel has "cityid" and "memberid". id_number and
 * tax_number stay Strings.
 */
public class InvoiceModel {

    @JsonField(value = "address")
    public String address;
    @JsonField(value = "city_id")
    public int cityId;
    @JsonField(value = "city_name")
    public String cityName;
    @JsonField(value = "default_profile")
    public boolean defaultProfile;
    @JsonField(value = "district_id")
    public int districtId;
    @JsonField(value = "district_name")
    public String districtName;
    @JsonField(value = "id")
    public int id;
    @JsonField(value = "id_number")
    public String idNumber;
    @JsonField(value = "invoice_type")
    public int invoiceType;
    @JsonField(value = "member_id")
    public int memberId;
    @JsonField(value = "mobile_number")
    public String mobileNumber;
    @JsonField(value = "name")
    public String name;
    @JsonField(value = "tax_number")
    public String taxNumber;
    @JsonField(value = "tax_office")
    public String taxOffice;
    @JsonField(value = "title")
    public String title;

}
