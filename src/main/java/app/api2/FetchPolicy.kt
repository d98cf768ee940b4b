/*
 * Two-value enum selecting a fetch policy.
 */
package app.api2

enum class FetchPolicy {
    BRING_IMMEDIATELY, BRING_IF_ERROR
}
