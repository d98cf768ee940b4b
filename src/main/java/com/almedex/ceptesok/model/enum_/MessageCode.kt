/*
 * Maps message code strings to constants, and each constant's value equals its own name.
 */
package com.almedex.ceptesok.model.enum_

enum class MessageCode(val value: String) {
    CART_DETAIL_STOCK_ERROR(value = "CART_DETAIL_STOCK_ERROR"),
    CART_DETAIL_PAYMENT_ERROR(value = "CART_DETAIL_PAYMENT_ERROR"),
    CART_DETAIL_SHIPMENT_ERROR(value = "CART_DETAIL_SHIPMENT_ERROR"),
    POTENTIAL_PROMOTION(value = "POTENTIAL_PROMOTION"),
    CART_MIN_PRICE_NOT_PROVIDED(value = "CART_MIN_PRICE_NOT_PROVIDED"),
    UNKNOWN(value = "UNKNOWN");

    companion object {
        /**
         * Matching is case-sensitive. Any unmatched or null string becomes UNKNOWN, so callers
         * never get null back.
         */
        fun fromValue(value: String?): MessageCode {
            return MessageCode.values().find { it.value == value } ?: UNKNOWN
        }
    }
}
