package com.mirovia.turkiye.enums;

import helpers.Dimens;
import collections.EnumEntries;

public enum Secure3DModel {
    /**
     * NotDefined is declared first, so it holds ordinal 0; keep it first.
     */
    NotDefined,
    Non3d,
    Model3D,
    Model3DPay;

    private static final EnumEntries entries = Dimens.enumEntries(values());

    public static EnumEntries<Secure3DModel> getEntries() {
        return entries;
    }
}
