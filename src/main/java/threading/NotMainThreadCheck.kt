/*
 * Callable check that is true when the calling thread is not the thread running the main Looper.
 */
package threading

import kotlin.jvm.internal.FunctionReferenceImpl as g_2
import android.os.Looper

class NotMainThreadCheck(arity: Int, boundReceiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : g_2(arity, boundReceiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        (receiver as ThreadProbe)
        return !Looper.getMainLooper().isCurrentThread
    }
}
