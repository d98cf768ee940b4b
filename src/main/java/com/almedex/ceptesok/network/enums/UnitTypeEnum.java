/*
 * Pairs unit codes with display suffixes; parse falls back to PIECE for unknown codes.
 */
package com.almedex.ceptesok.network.enums;

public enum UnitTypeEnum {
    PIECE(1, " adet"),
    WEIGHT(2, " kg");

    private int value;
    /**
     * Each suffix starts with a space, so a quantity concatenates directly with it; for example,
     * "3" + WEIGHT.getUnitText() gives "3 kg".
     */
    private String unitText;

    public int getValue() {
        return value;
    }

    public String getUnitText() {
        return unitText;
    }

    UnitTypeEnum(int value, String unitText) {
        this.value = value;
        this.unitText = unitText;
    }

    /**
     * Any code other than 1 or 2, such as 0, yields PIECE, so the result is never null.
     */
    public static UnitTypeEnum parse(int value) {
        for (UnitTypeEnum ute : UnitTypeEnum.values()) {
            if (value == ute.getValue()) {
                return ute;
            }
        }
        return PIECE;
    }
}
