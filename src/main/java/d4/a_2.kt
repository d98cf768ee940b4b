package d4

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.IStatusCallback
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Receives the SMS retriever service's reply and completes the caller's task with it: a success
 * status sets the result, any other status fails the task with an ApiException.
 */
class a_2(private val callback: TaskCompletionSource<*>) : IStatusCallback.Stub() {
    override fun onResult(status: Status) {
        @Suppress("UNCHECKED_CAST")
        TaskUtil.trySetResultOrApiException(status, null, callback as TaskCompletionSource<Any?>)
    }
}
