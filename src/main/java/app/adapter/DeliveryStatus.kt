/*
 * Names the three states of a delivery: completed, active or pending.
 */
package app.adapter

enum class DeliveryStatus {
    COMPLETED,
    ACTIVE,
    PENDING
}
