/*
 * Shipment kinds: slot, cargo, fast and in-store, plus NO_SHIPMENT.
 */
package com.almedex.ceptesok.model.enum_

enum class ShipmentType {
    SLOT, CARGO, FAST, IN_STORE, NO_SHIPMENT
}
