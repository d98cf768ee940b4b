/*
 * Serializable code, label and image that Variant.setVariantInfo copies into a Variant.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class VariantInfo(
    var code: String? = null,
    var label: String? = null,
    var image: Image? = null
) : Serializable
