/*
 * Enumerates the eleven events that EventDispatcher.fireEvent matches against registered EventData
 * entries, with each constant serving as its own lookup key.
 */
package com.mirovia.turkiye.mp;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum Events {
    VALIDATE_FLOW,
    OTP_REQUIRED,
    THREE_D_REQUIRED,
    NETWORK_CONNECTED,
    NETWORK_GONE,
    TESTING_SDK,
    CARD_VERIFY_REQUIRED,
    DEFINE_PASSWORD,
    LOAN_URL_REQUIRED,
    RTA_REQUIRED,
    OVERDRAFT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Events> getEntries() {
        return entries;
    }
}
