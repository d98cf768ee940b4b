/*
 * Names four 3D secure models, including NotDefined, and exposes them through an EnumEntries list
 * built once from values().
 */
package com.mirovia.turkiye.enums;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum Secure3DModel {
    NotDefined,
    Non3d,
    Model3D,
    Model3DPay;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Secure3DModel> getEntries() {
        return entries;
    }
}
