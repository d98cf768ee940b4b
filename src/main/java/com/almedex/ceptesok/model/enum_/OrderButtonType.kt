/*
 * Identifies four order-related buttons: additional order, map, detail and rate.
 */
package com.almedex.ceptesok.model.enum_

enum class OrderButtonType {
    ADDITIONAL_ORDER,
    MAP,
    DETAIL,
    RATE
}
