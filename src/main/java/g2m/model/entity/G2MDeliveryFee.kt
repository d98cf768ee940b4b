/*
 * Delivery fee for one virtual warehouse between a minimum and maximum cart amount, held as
 * BigDecimal.
 */
package g2m.model.entity

import java.math.BigDecimal

data class G2MDeliveryFee(
    val id: Long? = null,
    val virtualWarehouseId: Long? = null,
    val minCartAmount: BigDecimal? = null,
    val maxCartAmount: BigDecimal? = null,
    val deliveryFee: BigDecimal? = null
)
