/*
 * Pairs a quantity with price and total Balance values, all nullable.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class AnalyticsItem(
    val quantity: Long?,
    val price: Balance?,
    val total: Balance?
) : Serializable
