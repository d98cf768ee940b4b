package app.tasks

import android.os.Handler
import android.os.Looper

/**
 * Runs actions later on the main thread and remembers them, so that the owner (page, fragment,
 * dialog, manager) can drop every pending one when it goes away.
 */
class DelayedActionHelper {

    private val handler = Handler(Looper.getMainLooper())
    private val pending = HashMap<Function0<Unit>, Runnable>()
    // Handlers of the repeating tasks a layout posts (BaseLayout.postDelayedTask), by task.
    val handlers = HashMap<Function0<Unit>, ArrayList<Handler>>()

    fun post(action: Function0<Unit>) = postDelayed(action, 0L)

    fun postDelayed(action: Function0<Unit>, delay: Long) {
        val runnable = object : Runnable {
            override fun run() {
                if (pending[action] === this) pending.remove(action)
                action.invoke()
            }
        }
        pending[action]?.let { handler.removeCallbacks(it) }
        pending[action] = runnable
        handler.postDelayed(runnable, delay)
    }

    fun invokeDelayedAction(action: Function0<Unit>, delay: Long) = postDelayed(action, delay)

    fun cancelAction(action: Function0<Unit>) {
        pending.remove(action)?.let { handler.removeCallbacks(it) }
    }

    fun cancelAll() {
        pending.values.forEach { handler.removeCallbacks(it) }
        pending.clear()
    }

    fun clear() = cancelAll()
}
