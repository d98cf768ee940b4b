/*
 * Serializable code and label pair with optional images, and every field defaults to null.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Value(
    val code: String? = null,
    val label: String? = null,
    val images: List<Image>? = null,
) : Serializable
