package app.extras

/**
 * Mutable extras that start as a copy of [initialExtras].
 */
class ExtrasBundle(
    initialExtras: ExtrasBase = ExtrasBase.Empty
) : ExtrasBase() {

    init {
        // Suppressed because the inherited map is filled while construction is still running.
        @Suppress("LeakingThis")
        extras.putAll(initialExtras.extras)
    }
}
