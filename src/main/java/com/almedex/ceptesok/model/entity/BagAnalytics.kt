/*
 * Serializable bag analytics fields; none has a default, so each must be passed.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class BagAnalytics(
    val id: String?,
    val name: String?,
    val brand: String?,
    val totalPrice: Balance?,
    val quantity: Long?,
    val categories: List<String>?
): Serializable
