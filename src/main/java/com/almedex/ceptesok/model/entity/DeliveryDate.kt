/*
 * Serializable day entry holding its delivery slots. The id and expansion flag are transient, so
 * they are not serialized and come back as null and false after deserialization.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class DeliveryDate(
    @Transient val id: Int? = null,
    val day: String? = null,
    val date: Long? = null,
    val dateHeader: String? = null,
    val selectableSlotCount: Int? = null,
    val slots: ArrayList<DeliveryTime>? = null,
    @Transient var isExpanded: Boolean = false,
): Serializable {
    // Returns the first slot whose id matches, or null when none does.
    fun getDeliveryTimeById(id: Int?): DeliveryTime? {
        var deliveryTime: DeliveryTime? = null
        for (slot in slots.orEmpty()) {
            // A null id never matches, even against slots whose id is null, so the result stays
            // null.
            if (id != null && slot.id == id) {
                deliveryTime = slot
                break
            }
        }
        return deliveryTime
    }
}
