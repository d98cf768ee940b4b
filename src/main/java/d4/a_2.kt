package d4

import android.os.Binder
import android.os.Parcel
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Receives the SMS retriever service's reply and completes the caller's task with it: a success
 * status sets the result, any other status fails the task with an ApiException.
 */
class a_2(private val callback: TaskCompletionSource<*>) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags)
        }
        data.enforceInterface("com.google.android.gms.common.api.internal.IStatusCallback")
        // The status follows its presence flag, which the service always sets.
        data.readInt()
        val status = Status.CREATOR.createFromParcel(data)
        @Suppress("UNCHECKED_CAST")
        TaskUtil.trySetResultOrApiException(status, null, callback as TaskCompletionSource<Any?>)
        return true
    }
}
