/*
 * Provisioning states: initial, payment received, subscription failed, completed or failed.
 */
package com.almedex.ceptesok.model.enum_

enum class SokNetProvisionState {
    INITIAL,
    PAYMENT_RECEIVED,
    SUBSCRIPTION_FAILED,
    COMPLETED,
    FAILED
}
