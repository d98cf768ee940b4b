/*
 * Pairs each payment type constant with a string value that getType returns, for example PRE_AUTH
 * gives "PreAuth".
 */
package com.mirovia.turkiye.enums;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PaymentType {
    SALE("Sale"),
    PRE_AUTH("PreAuth");
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    /**
     * Set once per constant in the constructor; it differs from name(), which returns PRE_AUTH
     * rather than PreAuth.
     */
    private final String type;

    public static EnumEntries<PaymentType> getEntries() {
        return entries;
    }

    private PaymentType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
