package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import unnamed.JsonField;

/**
 * One installment option for a card. min_price, ratio and sale_additional_total arrive as Strings,
 * while the monthly amount and sale total are full PriceModels. Convert before doing arithmetic.
 */
public class InstallmentModel implements Serializable {

    @JsonField(value = "access_name")
    public String accessName;
    @JsonField(value = "bin_number_name")
    public String binNumberName;
    @JsonField(value = "card_name")
    public String cardName;
    @JsonField(value = "description")
    public String description;
    @JsonField(value = "featured")
    public boolean featured;
    @JsonField(value = "id")
    public int id;
    @JsonField(value = "installment")
    public int installment;
    @JsonField(value = "installment_calculate")
    public int installmentCalculate;
    @JsonField(value = "installment_text")
    public String installmentText;
    @JsonField(value = "min_price")
    public String minPrice;
    @JsonField(value = "monthly_installment_amount")
    public PriceModel monthlyInstallmentAmount;
    @JsonField(value = "name")
    public String name;
    @JsonField(value = "ratio")
    public String ratio;
    @JsonField(value = "sale_additional_total")
    public String saleAdditionalTotal;
    @JsonField(value = "sale_total")
    public PriceModel saleTotal;
    @JsonField(value = "sys_bank_card_id")
    public int sysBankCardId;
}
