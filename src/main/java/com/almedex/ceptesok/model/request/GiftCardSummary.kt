/*
 * Data class pairing two nullable BigDecimal totals: the price to pay and the bag total.
 */
package com.almedex.ceptesok.model.request

import java.math.BigDecimal

data class GiftCardSummary(
    var priceToPay: BigDecimal? = null,
    var bagTotalPrice: BigDecimal? = null
)
