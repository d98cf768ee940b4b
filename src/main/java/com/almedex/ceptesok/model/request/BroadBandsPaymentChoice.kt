/*
 * Immutable payment choice: method is required, while amount and card details may be null.
 */
package com.almedex.ceptesok.model.request

import java.math.BigDecimal

data class BroadBandsPaymentChoice(
    val method: String,
    val amount: BigDecimal?,
    val cardName: String?,
    val cardNumber: String?,
)
