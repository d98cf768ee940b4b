/*
 * Maps the banner layout codes 1 and 2 to constants, with a reverse lookup.
 */
package com.almedex.ceptesok.network.enums;

public enum BannerEnum {
    FOUR_BANNER(1),
    ONE_BANNER(2);

    private int value;

    BannerEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear scan that returns null for any code other than 1 or 2, so callers must check the
     * result.
     */
    public static BannerEnum getBennerTypeByValue(int value){
        for (BannerEnum be : BannerEnum.values()) {
            if (be.getValue() == value) {
                return be;
            }
        }
        return null;
    }
}
