/*
 * Serializable, mutable group of variants with an order number, and both lists start empty rather
 * than null.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class VariantGroup(
    var code: String? = null,
    var order: Int? = null,
    var label: String? = null,
    var variantInfos: ArrayList<VariantInfo> = ArrayList(),
    var variants: ArrayList<Variant> = ArrayList()
) : Serializable
