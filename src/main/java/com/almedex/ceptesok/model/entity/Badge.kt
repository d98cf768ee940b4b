/*
 * Serializable badge value with its text plus optional background and text color codes.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Badge(
    val text: String?,
    val backgroundHexadecimalColorCode: String? = null,
    val textHexadecimalColorCode: String? = null
) : Serializable
