/*
 * Serializable installment option with number, label, per-installment and total amounts, and a
 * wallet flag.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Installment(
    val number: Int,
    val label: String,
    val installmentAmount: Balance?,
    val totalAmount: Balance?,
    val usableWithWallet: Boolean?
): Serializable
