/*
 * Serializable coupon code record; its id, type and code may each be null.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class CouponCode(
    val id: String?,
    val type: String?,
    val code: String?
) : Serializable
