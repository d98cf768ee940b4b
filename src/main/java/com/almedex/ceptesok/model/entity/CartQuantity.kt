/*
 * Serializable quantity settings for a cart item: unit, BigDecimal initial, minimum, maximum and
 * increment, plus a type derived from the unit.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.enum_.QuantityType
import java.io.Serializable
import java.math.BigDecimal

data class CartQuantity(
    val unit: String? = null,
    val initial: BigDecimal? = null,
    val minimum: BigDecimal? = null,
    val maximum: BigDecimal? = null,
    val increment: BigDecimal? = null
) : Serializable {
    /**
     * Recomputed on each access; only the exact string "EACH" yields EACH, so null, "each" or any
     * other unit falls back to KG.
     */
    val quantityType: QuantityType get() {
        return if (unit == "EACH")
            QuantityType.EACH
        else
            QuantityType.KG
    }
}
