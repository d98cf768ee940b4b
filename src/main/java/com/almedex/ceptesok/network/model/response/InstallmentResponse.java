package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BankModel;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.InstallmentModel;

import java.util.List;

import unnamed.JsonName;

public class InstallmentResponse extends BaseResponse {

    @JsonName(value = "payload")
    public Payload payload;

    /**
     * Installment options arrive alongside a single bank object in the same payload.
     */
    public static class Payload {

        @JsonName(value = "installments")
        public List<InstallmentModel> installments;

        @JsonName(value = "bank")
        public BankModel bank;
    }


}
