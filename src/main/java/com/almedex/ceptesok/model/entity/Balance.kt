/*
 * Serializable money amount with value, text, currency and symbol.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable
import java.math.BigDecimal

data class Balance(
    val value: BigDecimal?,
    val text: String?,
    val currency: String?,
    val symbol: String?
) : Serializable {

    /**
     * Built on each read by joining text and symbol unspaced: "9,90" and "TL" give "9,90TL".
     */
    val priceText: String
        get() = "$text$symbol"
}
