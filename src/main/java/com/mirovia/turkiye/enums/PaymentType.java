package com.mirovia.turkiye.enums;

import helpers.Dimens;
import collections.EnumEntries;

public enum PaymentType {
    /**
     * getType gives the mixed-case string rather than name(): SALE yields "Sale" and PRE_AUTH
     * yields "PreAuth".
     */
    SALE("Sale"),
    PRE_AUTH("PreAuth");
    
    private static final EnumEntries entries = Dimens.enumEntries(values());
    private final String type;

    public static EnumEntries<PaymentType> getEntries() {
        return entries;
    }

    private PaymentType(String str) {
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }
}
