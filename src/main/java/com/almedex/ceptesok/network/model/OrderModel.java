/*
 * Summarises one order as listed by the server. It holds the codes and session strings, the
 * delivery address, date and hours, an email and phone numbers, the store name and address, an int
 * status with its text, the total as a PriceModel and the nested score.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class OrderModel implements Serializable {

    @SerializedName(value = "cid")
    public String cid;

    @SerializedName(value = "delivery_address")
    public String deliveryAddress;

    /**
     * This is an int here, while SaleDetailModel reads the same key as a String, so a non-numeric
     * value in the reply makes Gson throw while parsing this class.
     */
    @SerializedName(value = "delivery_code")
    public int deliveryCode;

    @SerializedName(value = "delivery_date")
    public String deliveryDate;

    @SerializedName(value = "delivery_hours")
    public String deliveryHours;

    @SerializedName(value = "email")
    public String email;

    @SerializedName(value = "fix_status")
    public int fixStatus;

    @SerializedName(value = "id")
    public int id;

    @SerializedName(value = "memberid")
    public int memberid;

    @SerializedName(value = "mobile_number")
    public String mobileNumber;

    @SerializedName(value = "phone_number")
    public String phoneNumber;

    @SerializedName(value = "sale_client")
    public String saleClient;

    @SerializedName(value = "sale_code")
    public String saleCode;

    @SerializedName(value = "sale_total")
    public PriceModel saleTotal;
    /**
     * Gson leaves this null when the reply has no score.
     */
    @SerializedName(value = "score")
    public ScoreModel score;

    @SerializedName(value = "sesid")
    public String sesid;

    @SerializedName(value = "status")
    public int status;

    @SerializedName(value = "status_text")
    public String statusText;
    @SerializedName(value = "store_address")
    public String storeAddress;

    @SerializedName(value = "store_name")
    public String storeName;

}
