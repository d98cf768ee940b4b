/*
 * Describes one wallet transaction: card and wallet identifiers, amount, time, type with its
 * display text, related campaign and logo, all optional.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class MyWalletTransaction(
    val cardNumber: String? = null,
    val walletId: String? = null,
    val amount: Balance? = null,
    val transactionDate: Long? = null,
    val transactionType: String? = null,
    val transactionTypeText: String? = null,
    val relatedCampaign: String? = null,
    val logo: Image? = null
) : Serializable
