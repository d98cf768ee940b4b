/*
 * Immutable discount breakdown; only couponDiscount has a default, so callers may leave it out.
 */
package com.almedex.ceptesok.model.request

import java.math.BigDecimal

data class CalculatedPromotion(
    val totalDiscount: BigDecimal?,
    val skuDiscount: BigDecimal?,
    val cartDiscount: BigDecimal?,
    val deliveryDiscount: BigDecimal?,
    val couponDiscount: BigDecimal? = null,
)
