/*
 * Installment options response whose payload pairs the list of installment models with a bank
 * model. Gson reads them from the installments and bank keys.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BankModel;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.InstallmentModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InstallmentResponse extends BaseResponse {

    @SerializedName(value = "payload")
    public Payload payload;

    public static class Payload {

        @SerializedName(value = "installments")
        public List<InstallmentModel> installments;

        @SerializedName(value = "bank")
        public BankModel bank;
    }


}
