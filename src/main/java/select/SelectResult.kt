/*
 * Lists four outcomes that a select attempt can be labelled with.
 */
package select

enum class SelectResult {
    SUCCESSFUL,

    REREGISTER,

    CANCELLED,

    ALREADY_SELECTED
}
