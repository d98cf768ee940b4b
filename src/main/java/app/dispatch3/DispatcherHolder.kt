/*
 * Owns a single-thread ExecutorDispatcher and closes it at most once, because the closed flag
 * turns repeated close() calls into no-ops.
 */
package app.dispatch3

import app.dispatch.ExecutorDispatcher
import java.io.Closeable
import java.util.concurrent.Executors

class DispatcherHolder : Closeable {
    var closed: Boolean = false
    val dispatcher: ExecutorDispatcher = ExecutorDispatcher(Executors.newSingleThreadExecutor())

    override fun close() {
        if (!closed) {
            dispatcher.close()
            closed = true
        }
    }
}
