/*
 * Holds one payment option with every field nullable; options can nest through subOptions, and
 * status and subOptions stay mutable so they can be updated after construction.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.enum_.PaymentMethod
import com.almedex.ceptesok.model.enum_.PaymentOptionStatus
import java.io.Serializable
import java.util.ArrayList

data class PaymentOption(
        val id: String?,
        val parentId: String?,
        val description: String?,
        val installmentAvailable: Boolean?,
        val method: PaymentMethod?,
        val methodType: String?,
        val order: Int?,
        val provider: String?,
        var status: PaymentOptionStatus?,
        var subOptions: ArrayList<PaymentOption>?,
        val title: String?,
        val usableWithWallet: Boolean?,
        val defaultWalletUsage: Boolean?,
        val version: Int?,
        val logoUrl: String?,
        val logo: Image?,

        @Transient
        var isSelected: Boolean = false,

        @Transient
        var creditCard: CreditCard?) : Serializable
