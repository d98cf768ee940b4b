/*
 * Display kinds for a promotion: CASHBACK, CONDITIONAL_CASHBACK, CART or PRODUCT.
 */
package com.almedex.ceptesok.model.enum_

enum class PromotionDisplayType {
    CASHBACK, CONDITIONAL_CASHBACK, CART, PRODUCT
}
