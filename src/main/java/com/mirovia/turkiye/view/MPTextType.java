package com.mirovia.turkiye.view;

import helpers.Dimens;
import collections.EnumEntries;

/**
 * NONE is declared first, so it holds ordinal 0; keep the order stable.
 */
public enum MPTextType {
    NONE,
    CARDNUMBER,
    CVV,
    OTP,
    MPIN,
    RTA,
    CVC;

    private static final EnumEntries entries = Dimens.enumEntries(values());

    public static EnumEntries<MPTextType> getEntries() {
        return entries;
    }
}
