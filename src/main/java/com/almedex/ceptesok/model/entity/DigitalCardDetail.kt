/*
 * Holds a digital card's phone number, code and amount, each nullable.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class DigitalCardDetail(
    val phoneNumber: String? = null,
    val code: String? = null,
    val amount: Balance? = null,
) : Serializable
