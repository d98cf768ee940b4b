/*
 * Holds a named boolean flag as an immutable value with data-class equality.
 */
package gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean,
)
