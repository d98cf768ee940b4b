/*
 * Two-value status for a payment option, either ACTIVE or PASSIVE.
 */
package com.almedex.ceptesok.model.enum_

enum class PaymentOptionStatus {
    ACTIVE, PASSIVE,
}
