/*
 * Maps the activation type codes 0 and 1 to constants, with a reverse lookup that returns null for
 * any other code.
 */
package com.almedex.ceptesok.network.enums;

public enum UserActivationTypeEnum {
    NEW_USER(0),
    MOBILE_NUMBER_CHANGE(1);
    private int value;

    UserActivationTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear scan: getActivateTypeByValue(1) gives MOBILE_NUMBER_CHANGE, and
     * getActivateTypeByValue(2) gives null.
     */
    public static UserActivationTypeEnum getActivateTypeByValue(int value) {
        for (UserActivationTypeEnum uate : UserActivationTypeEnum.values()) {
            if (uate.getValue() == value) {
                return uate;
            }
        }
        return null;
    }


}
