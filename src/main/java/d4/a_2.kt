package d4

import android.os.Binder
import android.os.Parcel
import com.google.android.gms.tasks.TaskCompletionSource

/** Receives the SMS retriever service's reply and completes the caller's task with it. */
class a_2(private val callback: TaskCompletionSource<*>) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags)
        }
        @Suppress("UNCHECKED_CAST")
        (callback as TaskCompletionSource<Any?>).trySetResult(null)
        return true
    }
}
