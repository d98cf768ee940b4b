/*
 * Callable check that is true when the current thread's name, read through
 * ThreadProbe.threadName(), starts with the background-thread prefix. The comparison is
 * case-sensitive.
 */
package threading

import kotlin.jvm.internal.FunctionReferenceImpl as g_2

class BackgroundThreadNameCheck(arity: Int, boundReceiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : g_2(arity, boundReceiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        (receiver as ThreadProbe)
        val threadName = ThreadProbe.threadName()
        return threadName.startsWith("Firebase Background Thread #", false)
    }
}
