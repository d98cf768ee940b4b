/*
 * Serializable pairing of a sort option type with a mutable selection flag.
 */
package com.almedex.ceptesok.model.entity

import app.checkout.SortOptionType
import java.io.Serializable

data class SortOptionTypes(
    val type :SortOptionType,
    var isSelected :Boolean
) : Serializable
