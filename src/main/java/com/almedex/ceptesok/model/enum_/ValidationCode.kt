/*
 * Cart detail validation error codes for stock, payment and shipment problems.
 */
package com.almedex.ceptesok.model.enum_

enum class ValidationCode {
    CART_DETAIL_STOCK_ERROR,
    CART_DETAIL_PAYMENT_ERROR,
    CART_DETAIL_SHIPMENT_ERROR
}
