/*
 * Holds a payment state, either NONE or INITIALIZED, with no other values.
 */
package com.almedex.ceptesok.model.enum_

enum class PaymentState {
    NONE, INITIALIZED
}
