package threading

import Y8.j_2

/**
 * Error text for the background-thread requirement, naming the current thread.
 */
object BackgroundThreadRequirement : j_2(0), () -> String {
    override fun invoke(): String {
        val threadName = ThreadProbe.threadName()
        return "Must be called on a background thread, was called on $threadName."
    }
}
