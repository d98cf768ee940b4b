/*
 * Describes one promotion detail with type, text, amount and order, none defaulted.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class PromotionDetail(
    val type: String?,
    val text: String?,
    val amount: Balance?,
    val order: Int?
) : Serializable
