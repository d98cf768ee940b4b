/*
 * Subscription status values, from not registered through approval and payment waits to active,
 * plus UNKNOWN.
 */
package com.almedex.ceptesok.model.enum_

enum class SubscriptionStatus {
    NOT_REGISTERED,
    WAITING_FOR_APPROVAL,
    WAITING_FOR_PAYMENT,
    NOT_AVAILABLE_FOR_RENEWAL,
    ACTIVE,
    UNKNOWN
}
