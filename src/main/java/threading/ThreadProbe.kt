package threading

/** Reads the current thread for the thread checks of this package. */
object ThreadProbe {
    fun threadName(): String = Thread.currentThread().name
}
