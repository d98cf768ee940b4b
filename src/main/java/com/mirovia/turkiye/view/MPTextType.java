/*
 * Lists seven text input kinds, from NONE through card number, CVV and OTP, with an EnumEntries
 * list built once from values().
 */
package com.mirovia.turkiye.view;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum MPTextType {
    NONE,
    CARDNUMBER,
    CVV,
    OTP,
    MPIN,
    RTA,
    CVC;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MPTextType> getEntries() {
        return entries;
    }
}
