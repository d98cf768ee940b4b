/*
 * Serializable gift card data; amount, phone number and code default to null.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable
import java.math.BigDecimal

data class GiftCard(
    val amount: BigDecimal? = null,
    val phoneNumber: String? = null,
    val code: String? = null
) : Serializable
