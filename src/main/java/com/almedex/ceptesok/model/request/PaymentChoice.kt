/*
 * Immutable payment choice in which only method is non-null, while the amount and card details may
 * be null.
 */
package com.almedex.ceptesok.model.request

import java.math.BigDecimal

data class PaymentChoice(
    val method: String,
    val amount: BigDecimal?,
    val cardName: String?,
    val cardNumber: String?,
    val installmentCount: Int?
)
