/*
 * Describes one installment option for a card. It holds the access, bank and card names, a
 * description, a featured flag, the installment ints and text, and the monthly amount and sale
 * total as PriceModel objects.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class InstallmentModel implements Serializable {

    @SerializedName(value = "access_name")
    public String accessName;
    @SerializedName(value = "bin_number_name")
    public String binNumberName;
    @SerializedName(value = "card_name")
    public String cardName;
    @SerializedName(value = "description")
    public String description;
    @SerializedName(value = "featured")
    public boolean featured;
    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "installment")
    public int installment;
    @SerializedName(value = "installment_calculate")
    public int installmentCalculate;
    @SerializedName(value = "installment_text")
    public String installmentText;
    /**
     * minPrice, ratio and saleAdditionalTotal arrive as strings, so any arithmetic on them needs
     * parsing first. The PriceModel fields carry a numeric original instead.
     */
    @SerializedName(value = "min_price")
    public String minPrice;
    @SerializedName(value = "monthly_installment_amount")
    public PriceModel monthlyInstallmentAmount;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "ratio")
    public String ratio;
    @SerializedName(value = "sale_additional_total")
    public String saleAdditionalTotal;
    @SerializedName(value = "sale_total")
    public PriceModel saleTotal;
    /**
     * Read from "sys_bank_card_id"; the value stays 0 when the key is missing.
     */
    @SerializedName(value = "sys_bank_card_id")
    public int sysBankCardId;
}
