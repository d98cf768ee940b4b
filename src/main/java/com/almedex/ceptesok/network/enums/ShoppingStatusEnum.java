/*
 * Maps integer order-status codes to named constants and groups them, through static predicates,
 * into preparing, pre-delivery, in-process and return-option sets. A raw code goes through
 * getStatusByValue first. The predicates then compare by identity, so a null argument yields false
 * rather than throwing.
 */
package com.almedex.ceptesok.network.enums;

public enum ShoppingStatusEnum {
    ORDER_PREPARING_1(1),
    ORDER_PREPARING_2(2),
    ORDER_READY(3),
    ORDER_DELIVERED(4),
    CANCELED(5),
    RETURNED_ORDER(6),
    RECEIVER_DONT_COME(7),
    RETURNED_ACCEPTED(8),
    WAIT_FOR_TRANSFER(9),
    NEW_ORDER_10(10),
    RETURN_PROCESS_11(11),
    IN_ORDER_TIME_12(12),
    IN_ORDER_TIME_13(13),
    IN_ORDER_TIME_14(14),
    IN_ORDER_TIME_15(15),
    IN_ORDER_TIME_16(16),
    ORDER_PREPARING_17(17),
    ORDER_ACCEPTED_18(18),
    ORDER_PREPARING_20(20),
    ORDER_PREPARING_21(21),
    IN_ORDER_TIME_33(33),
    IN_ORDER_TIME_34(34),
    IN_ORDER_TIME_35(35),
    IN_ORDER_TIME_36(36),
    IN_ORDER_TIME_37(37),
    IN_ORDER_TIME_38(38),
    IN_ORDER_TIME_39(39),
    IN_ORDER_TIME_99(99),
    IN_CARGO_61(61);
    /**
     * Codes are not contiguous (19, 22 to 32 and 40 to 60 have no constant, among others), and the
     * lookup below handles such gaps as unknown codes.
     */
    private int value;

    ShoppingStatusEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear scan over values(). An unmatched code such as 19 or 0 falls back to
     * ORDER_PREPARING_1, so it then counts as preparing, pre-delivery and return-option eligible
     * in the predicates below.
     */
    public static ShoppingStatusEnum getStatusByValue(final int value) {
        for (ShoppingStatusEnum sse : ShoppingStatusEnum.values()) {
            if (sse.getValue() == value) {
                return sse;
            }
        }
        return ORDER_PREPARING_1;
    }

    //sipariş hazırlanıyor
    public static boolean isOrderPreparing(ShoppingStatusEnum shoppingStatusEnum) {
        // True for codes 1, 2, 17, 20 and 21; ORDER_READY (3) is not part of this set.
        return shoppingStatusEnum == ORDER_PREPARING_1 ||
                shoppingStatusEnum == ORDER_PREPARING_2 ||
                shoppingStatusEnum == ORDER_PREPARING_17 ||
                shoppingStatusEnum == ORDER_PREPARING_20 ||
                shoppingStatusEnum == ORDER_PREPARING_21;
    }

    /**
     * Narrower than isOrderPreparing: only codes 1, 2 and 3 match, so 17, 20 and 21 return false
     * here.
     */
    public static boolean isOrderPreDelivery(ShoppingStatusEnum shoppingStatusEnum) {
        return shoppingStatusEnum == ORDER_PREPARING_1 ||
                shoppingStatusEnum == ORDER_PREPARING_2 ||
                shoppingStatusEnum == ORDER_READY;
    }

    /**
     * True for codes 12 to 16, 33 to 39 and 99; none of these overlap the preparing set.
     */
    public static boolean isOrderProcess(ShoppingStatusEnum shoppingStatusEnum) {
        return shoppingStatusEnum == IN_ORDER_TIME_12 ||
                shoppingStatusEnum == IN_ORDER_TIME_13 ||
                shoppingStatusEnum == IN_ORDER_TIME_14 ||
                shoppingStatusEnum == IN_ORDER_TIME_15 ||
                shoppingStatusEnum == IN_ORDER_TIME_16 ||
                shoppingStatusEnum == IN_ORDER_TIME_33 ||
                shoppingStatusEnum == IN_ORDER_TIME_34 ||
                shoppingStatusEnum == IN_ORDER_TIME_35 ||
                shoppingStatusEnum == IN_ORDER_TIME_36 ||
                shoppingStatusEnum == IN_ORDER_TIME_37 ||
                shoppingStatusEnum == IN_ORDER_TIME_38 ||
                shoppingStatusEnum == IN_ORDER_TIME_39 ||
                shoppingStatusEnum == IN_ORDER_TIME_99;
    }

    /**
     * The preparing set plus codes 3, 4 and 6. CANCELED (5), RECEIVER_DONT_COME (7),
     * RETURNED_ACCEPTED (8) and IN_CARGO_61 all return false.
     */
    public static boolean isShowReturnOptions(ShoppingStatusEnum shoppingStatusEnum) {
        return isOrderPreparing(shoppingStatusEnum) ||
                shoppingStatusEnum == ORDER_READY ||
                shoppingStatusEnum == ORDER_DELIVERED ||
                shoppingStatusEnum == RETURNED_ORDER;
    }
}
