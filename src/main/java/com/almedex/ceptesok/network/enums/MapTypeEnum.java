/*
 * Maps the integer codes 1 and 2 to two map-type constants, with a reverse lookup that yields null
 * for other codes.
 */
package com.almedex.ceptesok.network.enums;

public enum MapTypeEnum {
    ALL_MARKETS(1),
    CEPTESOK_MARKETS(2);

    private int value;

    MapTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear scan; getMapTypeByValue(3) returns null.
     */
    public static MapTypeEnum getMapTypeByValue(int value) {
        for (MapTypeEnum mte : MapTypeEnum.values()) {
            if (mte.getValue() == value) {
                return mte;
            }
        }
        return null;
    }
}
