/*
 * Carries a lighter slot record with availability and occupancy fields; every field defaults to
 * null, so partial data still builds an instance.
 */
package g2m.model.entity

data class G2MSlotSummary(
    val id: Long? = null,
    val code: String? = null,
    val date: String? = null,
    val day: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val cutOffTime: String? = null,
    val slotTime: String? = null,
    val virtualWarehouseId: Long? = null,
    val capacity: Int? = null,
    val currentOrderCount: Int? = null,
    val available: Boolean? = null,
    val active: Boolean? = null,
    val occupancy: String? = null
)
