/*
 * Holds one payment record as an immutable value whose properties are all nullable and default to
 * null, so an instance can be built from partial data. Being Serializable, it can go through Java
 * serialization only if any set Balance and Image values are serializable too.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.enum_.PaymentMethod
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy use every constructor property, including the card
 * and amount fields.
 */
data class Payment(
        val id: String? = null,
        val paymentGroupId: String? = null,
        val paymentId: String? = null,
        val method: PaymentMethod? = null,
        val state: String? = null,
        val provision: Boolean? = null,
        val amount: Balance? = null,
        val amountWithNoDecimal: String? = null,
        val methodText: String? = null,
        val additional: Boolean? = null,
        val cardNumber: String? = null,
        val cardName: String? = null,
        val title: String? = null,
        val text: String? = null,
        val logo: Image? = null,
        val installmentCount: Int? = null,
        val bankProvisionNumber: String? = null,
        val masterpassAuthenticationMethod: String? = null
): Serializable
