package app.map

import android.os.Handler
import android.os.Looper

/** Runs actions later on the main thread; an action posted again or cancelled replaces its pending run. */
object MainThreadHandler {
    private val handler = Handler(Looper.getMainLooper())
    private val pending = HashMap<() -> Unit, Runnable>()

    fun postDelayed(action: () -> Unit, delayMillis: Long) {
        cancel(action)
        val runnable = Runnable {
            pending.remove(action)
            action()
        }
        pending[action] = runnable
        handler.postDelayed(runnable, delayMillis)
    }

    fun cancel(action: () -> Unit) {
        pending.remove(action)?.let { handler.removeCallbacks(it) }
    }
}
