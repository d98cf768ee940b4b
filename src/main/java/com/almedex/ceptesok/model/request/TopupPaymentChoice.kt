package com.almedex.ceptesok.model.request

import java.math.BigDecimal

/**
 * Represents the user's top-up payment choice.
 *
 * @property method The chosen payment method.
 * @property amount Optional amount for the chosen method.
 * @property cardName Optional cardholder name.
 * @property cardNumber Optional card number.
 */
data class TopupPaymentChoice(
    val method: String,
    val amount: BigDecimal?,
    val cardName: String?,
    val cardNumber: String?,
)
