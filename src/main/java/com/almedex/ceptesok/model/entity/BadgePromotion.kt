/*
 * Serializable promotion badge where every field is nullable and defaults to null, so an instance
 * can be built from any subset of values.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.enum_.PromotionDisplayType

import java.io.Serializable

data class BadgePromotion(
    val id: String? = null,
    val title: String? = null,
    val text: String? = null,
    val backgroundHexadecimalColorCode: String? = null,
    val textHexadecimalColorCode: String? = null,
    val path: String? = null,
    val displayType: PromotionDisplayType? = null,
    val textParts: List<String>? = null
) : Serializable
