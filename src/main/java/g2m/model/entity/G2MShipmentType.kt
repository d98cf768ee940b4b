/*
 * Holds a shipment type's id, name and code, all nullable, defaulting null.
 */
package g2m.model.entity

data class G2MShipmentType(
    val id: Long? = null,
    val name: String? = null,
    val code: String? = null,
)
