/*
 * Serializable cart line; every field is nullable, defaulting to null.
 */
package g2m.model.entity

import java.io.Serializable
import java.math.BigDecimal

/**
 * Quantity is BigDecimal but the prices are Double, so combining them needs a conversion.
 */
data class OrderCartDetailItem(
    val id: String? = null,
    val skuOfferId: String? = null,
    val type: String? = null,
    val requestedQuantity: BigDecimal? = null,
    val originalPrice: Double? = null,
    val discountedPrice: Double? = null,
    val finalTotalPrice: Double? = null,
    val stockUnit: String? = null,
    val estimatedDeliveryDate: String? = null
): Serializable
