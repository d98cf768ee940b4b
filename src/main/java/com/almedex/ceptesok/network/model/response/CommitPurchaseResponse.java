/*
 * Result of committing a purchase. The payload gives the sale code as a string and the sale id as
 * a number, read from camelCase keys unlike the snake_case keys used elsewhere.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class CommitPurchaseResponse extends BaseResponse{


    @SerializedName(value = "payload")
    public CommitPurchaseModel payload;

    public class CommitPurchaseModel  {

        @SerializedName(value = "saleCode")
        public String saleCode;

        @SerializedName(value = "saleId")
        public int saleId;
    }

}
