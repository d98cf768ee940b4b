package metadata

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * The crash reporter's per-session user data: a new value waits, marked, in storedValue until the
 * worker writes it out through writer for sessionId.
 */
class MetadataStore(val sessionId: String, val writer: (sessionId: String, value: String?) -> Unit) {
    class Worker(val executor: ExecutorService = Executors.newSingleThreadExecutor())

    val storedValue = AtomicMarkableReference<String?>(null, false)
    val worker = Worker()
}
