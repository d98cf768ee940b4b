/*
 * Marks which delivery options allow a slot to be chosen; only SLOT and IN_STORE do.
 */
package com.almedex.ceptesok.model.enum_

enum class DeliveryOptionType(val isSlotSelectable: Boolean) {
    SLOT(true),
    CARGO(false),
    FAST(false),
    IN_STORE(true),
    NO_SHIPMENT(false)
}
