/*
 * Immutable value for one bag line: type, quantity and unit price, all nullable.
 */
package com.almedex.ceptesok.model.request

import java.math.BigDecimal

data class BagDetails(
    val type: String?,
    val quantity: Int?,
    val unitPrice: BigDecimal?,
)
