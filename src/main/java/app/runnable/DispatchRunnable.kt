package app.runnable

/** Runs a deferred action posted to a handler; type tells the posting sites apart. */
class DispatchRunnable(private val action: () -> Any?, private val type: Int) : Runnable {
    override fun run() {
        action()
    }
}
