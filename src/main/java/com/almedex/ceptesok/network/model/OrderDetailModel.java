package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import unnamed.JsonField;

/**
 * Adds score, status, sale total and store to the fields inherited from SaleDetailModel.
 */
public class OrderDetailModel extends SaleDetailModel implements Serializable {


    @JsonField(value = "sale_total")
    public PriceModel saleTotal;
    @JsonField(value = "score")
    public ScoreModel score;

    @JsonField(value = "status")
    public int status;

    @JsonField(value = "status_text")
    public String statusText;
    @JsonField(value = "store")
    public StoreModel store;


}
