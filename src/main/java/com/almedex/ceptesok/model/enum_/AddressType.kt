/*
 * Distinguishes delivery addresses from invoice addresses as a closed set of two values.
 */
package com.almedex.ceptesok.model.enum_

enum class AddressType {
    DELIVERY,
    INVOICE
}
