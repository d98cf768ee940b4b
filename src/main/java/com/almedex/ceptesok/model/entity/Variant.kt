/*
 * Mutable, serializable variant node that can point to a parent and hold sub-variants, so variants
 * can form a tree.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Variant(
    var code: String? = null,
    var label: String? = null,
    var image: Image? = null,
    var hasStock: Boolean? = null,
    var parentVariant: Variant? = null,
    var subVariants: ArrayList<Variant> = ArrayList(),
    var offer: VariantOffer? = null
) : Serializable {

    /**
     * Copies only code, label and image from the VariantInfo, and leaves hasStock, offer and the
     * tree links unchanged.
     */
    fun setVariantInfo(variantInfo: VariantInfo) {
        this.code = variantInfo.code
        this.label = variantInfo.label
        this.image = variantInfo.image
    }
}
