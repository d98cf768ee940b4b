/*
 * Names two installment campaign kinds and exposes them through an EnumEntries list built once
 * from values().
 */
package com.mirovia.turkiye.enums;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum CampaignType {
    ExtraInstallments,
    DelayInstallments;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CampaignType> getEntries() {
        return entries;
    }
}
