/*
 * Maps codes 0, 1 and 2 to no-update, update and forced-update constants; parse defaults to
 * NO_UPDATE.
 */
package com.almedex.ceptesok.network.enums;

public enum VersionCodeEnum {
    NO_UPDATE(0),
    UPDATE(1),
    FORCE_UPDATE(2);

    private int value;

    VersionCodeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * parse(2) returns FORCE_UPDATE, while an unknown code such as 3 or -1 returns NO_UPDATE.
     */
    public static VersionCodeEnum parse(int value) {
        for (VersionCodeEnum vce : VersionCodeEnum.values()) {
            if (value == vce.getValue()) {
                return vce;
            }
        }
        return NO_UPDATE;
    }
}
