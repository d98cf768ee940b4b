/*
 * Data class for one item: its sku offer id, requested quantity and discounted price, all
 * nullable.
 */
package com.almedex.ceptesok.model.request

import java.math.BigDecimal

data class Item(
    var skuOfferId: String? = null,
    var requestedQuantity: BigDecimal? = null,
    var discountedPrice: BigDecimal? = null
)
