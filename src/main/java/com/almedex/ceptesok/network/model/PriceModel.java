/*
 * Carries one price both as a numeric original and as formatted parts: whole and fraction values,
 * their string forms, the separator symbols and the currency.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PriceModel implements Serializable {

    @SerializedName(value = "currency")
    public String currency;

    @SerializedName(value = "currency_symbol")
    public String currencySybol;

    @SerializedName(value = "decimal_seperator")
    public String decimalSeperator;

    @SerializedName(value = "fraction")
    public String fraction;

    @SerializedName(value = "fraction_str")
    public String fractionStr;

    @SerializedName(value = "original")
    public Double original;

    @SerializedName(value = "original_str")
    public String originalStr;

    @SerializedName(value = "thousands_separator")
    public String thousandsSeparator;

    @SerializedName(value = "whole")
    public Integer whole;

    @SerializedName(value = "whole_str")
    public String wholeStr;

    /**
     * Drops every comma from originalStr, then strips leading zeros but keeps one digit. For
     * example, "0,012.50" becomes "12.50", "000" becomes "0" and "0.50" becomes ".50". A null
     * originalStr throws.
     */
    public String getPaymentAmount() {
        return originalStr.replace(",", "").replaceFirst("^0+(?!$)", "");
    }
}
