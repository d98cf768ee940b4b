package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import unnamed.JsonField;

/**
 * Order list entry. status is the numeric code and statusText the text sent with it. saleTotal and
 * score are nested models that may be null.
 */
public class OrderModel implements Serializable {

    @JsonField(value = "cid")
    public String cid;

    @JsonField(value = "delivery_address")
    public String deliveryAddress;

    /**
     * An int here, while SaleDetailModel reads the same key as a String. Values from the two
     * models are not interchangeable.
     */
    @JsonField(value = "delivery_code")
    public int deliveryCode;

    @JsonField(value = "delivery_date")
    public String deliveryDate;

    @JsonField(value = "delivery_hours")
    public String deliveryHours;

    @JsonField(value = "email")
    public String email;

    @JsonField(value = "fix_status")
    public int fixStatus;

    @JsonField(value = "id")
    public int id;

    @JsonField(value = "memberid")
    public int memberid;

    @JsonField(value = "mobile_number")
    public String mobileNumber;

    @JsonField(value = "phone_number")
    public String phoneNumber;

    @JsonField(value = "sale_client")
    public String saleClient;

    @JsonField(value = "sale_code")
    public String saleCode;

    @JsonField(value = "sale_total")
    public PriceModel saleTotal;
    @JsonField(value = "score")
    public ScoreModel score;

    @JsonField(value = "sesid")
    public String sesid;

    @JsonField(value = "status")
    public int status;

    @JsonField(value = "status_text")
    public String statusText;
    @JsonField(value = "store_address")
    public String storeAddress;

    @JsonField(value = "store_name")
    public String storeName;

}
