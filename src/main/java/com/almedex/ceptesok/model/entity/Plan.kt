/*
 * Describes one installment option as a serializable data class with every field nullable.
 */
package com.almedex.ceptesok.model.entity

import androidx.annotation.StringRes
import java.io.Serializable

/**
 * The three title fields are transient string resource IDs, so Java serialization skips them and
 * they default to null.
 */
data class Plan(

    val id: String?,

    val optionId: String?,

    val maximumPricePerUnit: Int?,

    val totalAmount: Balance?,

    val installmentAmount: Balance?,

    val count: Int?,

    val cardType: String?,

    val cardFamily: String?,

    val provisionStatus: String?,

    @Transient
    @StringRes
    val countTitle: Int? = null,

    @Transient
    @StringRes
    val installmentAmountTitle: Int? = null,

    @Transient
    @StringRes
    val totalAmountTitle: Int? = null

) : Serializable
