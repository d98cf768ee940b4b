/*
 * Groups a payment summary's wallet balance, payments, gift card detail, installment plans and
 * cart item installment details. Each property defaults to null, so callers may pass any subset by
 * name.
 */
package com.almedex.ceptesok.model.response

import com.almedex.ceptesok.model.entity.Balance
import com.almedex.ceptesok.model.entity.CartItemInstallmentDetail
import com.almedex.ceptesok.model.entity.DigitalCardDetail
import com.almedex.ceptesok.model.entity.Installment
import com.almedex.ceptesok.model.entity.Payment

data class PaymentSummary(
    val walletBalance: Balance? = null,
    val payments: ArrayList<Payment>? = null,
    val giftCardDetail: DigitalCardDetail? = null,
    val installmentPlans: ArrayList<Installment>? = null,
    val cartItemInstallmentDetails: ArrayList<CartItemInstallmentDetail>? = null
)
