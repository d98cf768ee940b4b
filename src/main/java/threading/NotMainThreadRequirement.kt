/*
 * Builds the error message for a call made on the main thread, naming the current thread.
 */
package threading

import kotlin.jvm.internal.Lambda as j_2

object NotMainThreadRequirement : j_2<String>(0), () -> String {
    override fun invoke(): String {
        val threadName = ThreadProbe.threadName()
        return "Must not be called on a main thread, was called on $threadName."
    }
}
