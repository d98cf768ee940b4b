/*
 * Enumerates fourteen kinds of account change, covering card, account, access, recurring order and
 * related events.
 */
package com.mirovia.turkiye.enums;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum AccountChangeKind {
    MsisdnUpdated,
    CardAdded,
    CardUpdated,
    CardRemoved,
    AccountCreated,
    AccountUpdated,
    AccountRemoved,
    AccountAccessAdded,
    UnlinkUser,
    AccountBlocked,
    RecurringOrderAdded,
    RecurringOrderDeleted,
    IssuerCardReplacement,
    UniqueNumberFilled;

    /**
     * Built once from values() when the class loads, so getEntries returns the same list on every
     * call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AccountChangeKind> getEntries() {
        return entries;
    }
}
