package com.mirovia.turkiye.enums;

import helpers.Dimens;
import collections.EnumEntries;

/**
 * Four card and phone direction pairs; declaration order fixes each ordinal.
 */
public enum MoneySendTypes {
    CardToCard,
    CardToPhone,
    PhoneToPhone,
    PhoneToCard;

    private static final EnumEntries entries = Dimens.enumEntries(values());

    public static EnumEntries<MoneySendTypes> getEntries() {
        return entries;
    }
}
