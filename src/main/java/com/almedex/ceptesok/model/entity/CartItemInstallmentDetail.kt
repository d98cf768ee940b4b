/*
 * Serializable installment figures for one SKU id; every field is nullable and defaults to null,
 * so callers may set any subset.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class CartItemInstallmentDetail(
    val skuId: String? = null,
    val interestRate: Double? = null,
    val interestAmount: Double? = null,
    val installmentNumber: Int? = null,
    val isInstallment: Boolean? = null,
    val originalAmount: Double? = null,
    val totalAmount: Double? =null
) : Serializable
