/*
 * Lists four card and phone combinations for sending money, with an EnumEntries list built once
 * from values().
 */
package com.mirovia.turkiye.enums;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum MoneySendTypes {
    CardToCard,
    CardToPhone,
    PhoneToPhone,
    PhoneToCard;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MoneySendTypes> getEntries() {
        return entries;
    }
}
