package com.mirovia.turkiye.enums;

import helpers.Dimens;
import collections.EnumEntries;

public enum CampaignType {
    ExtraInstallments,
    DelayInstallments;

    /**
     * Built once at class load from values(), and getEntries always returns that same object.
     */
    private static final EnumEntries entries = Dimens.enumEntries(values());

    public static EnumEntries<CampaignType> getEntries() {
        return entries;
    }
}
