/*
 * Describes one product display badge: its type, text, sort order, and background and text colors
 * kept as hexadecimal code strings.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.enum_.ProductDisplayBadgeType

import java.io.Serializable

data class ProductDisplayBadge(
    val type: ProductDisplayBadgeType? = null,
    val text: String? = null,
    val order: Int? = null,
    val backgroundHexadecimalColorCode: String? = null,
    val textHexadecimalColorCode: String? = null
) : Serializable
