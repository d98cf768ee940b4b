/*
 * Extends the sale detail with order-level fields: the sale total, the score record, an int status
 * with its text, and the full store object.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class OrderDetailModel extends SaleDetailModel implements Serializable {


    @SerializedName(value = "sale_total")
    public PriceModel saleTotal;
    @SerializedName(value = "score")
    public ScoreModel score;

    @SerializedName(value = "status")
    public int status;

    @SerializedName(value = "status_text")
    public String statusText;
    @SerializedName(value = "store")
    public StoreModel store;


}
