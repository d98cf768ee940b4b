package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import unnamed.JsonField;

public class PriceModel implements Serializable {

    @JsonField(value = "currency")
    public String currency;

    @JsonField(value = "currency_symbol")
    public String currencySybol;

    @JsonField(value = "decimal_seperator")
    public String decimalSeperator;

    @JsonField(value = "fraction")
    public String fraction;

    @JsonField(value = "fraction_str")
    public String fractionStr;

    @JsonField(value = "original")
    public Double original;

    @JsonField(value = "original_str")
    public String originalStr;

    @JsonField(value = "thousands_separator")
    public String thousandsSeparator;

    @JsonField(value = "whole")
    public Integer whole;

    @JsonField(value = "whole_str")
    public String wholeStr;

    /**
     * Drops every comma, then the leading zeros, keeping one zero if nothing else is left. So
     * "1,234.50" becomes "1234.50", "000" becomes "0" and "0.50" becomes ".50". Throws if
     * originalStr is null.
     */
    public String getPaymentAmount() {
        return originalStr.replace(",", "").replaceFirst("^0+(?!$)", "");
    }
}
