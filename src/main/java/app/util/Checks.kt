package app.util

/** Precondition checks used by the player code. */
object Checks {
    @JvmStatic
    fun checkState(expression: Boolean) {
        check(expression)
    }
}
