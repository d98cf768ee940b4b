/*
 * Carries one return request: the offer id, a Double quantity and the reason fields, all nullable
 * and with no defaults, so every argument must be passed.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class OrderReturnDemand(

    val skuOfferId: String?,

    val quantity: Double?,

    val reasonId: String?,

    val reasonDescription: String?,

    val reasonDetail: String?,
): Serializable
