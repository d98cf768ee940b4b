/*
 * Builds the error message for a failed background-thread check, naming the current thread.
 */
package threading

import kotlin.jvm.internal.Lambda as j_2

object BackgroundThreadRequirement : j_2<String>(0), () -> String {
    override fun invoke(): String {
        val threadName = ThreadProbe.threadName()
        return "Must be called on a background thread, was called on $threadName."
    }
}
