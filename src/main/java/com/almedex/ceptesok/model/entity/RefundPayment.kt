/*
 * Carries one payment's method, amount, card details, display texts and installment count, with
 * the logo given both as a path and as an Image.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class RefundPayment(
    val paymentMethod: String?,
    val amount: Balance?,
    val cardNumber: String?,
    val cardName: String?,
    val title: String?,
    val text: String?,
    val logoPath: String?,
    val logo: Image?,
    val installmentCount: Int?,
    val summaryTitle: String?
) : Serializable
