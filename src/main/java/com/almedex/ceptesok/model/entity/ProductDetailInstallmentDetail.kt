/*
 * Holds a product's installment offer: a plain installment count and amount alongside a separate
 * with-interest count and amount, all optional and defaulting to null.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class ProductDetailInstallmentDetail(
    val productCode: String? = null,
    val installmentBadge: String? = null,
    val installmentInfo: String? = null,
    val installmentCount: Int? = null,
    val installmentAmount: Balance? = null,
    val installmentInfoWithInterest: String? = null,
    val installmentCountWithInterest: Int? = null,
    val installmentAmountWithInterest: Balance? = null
) : Serializable
