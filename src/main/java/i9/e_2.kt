package i9

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts coroutines. */
object e_2 {
    /** Launches block in scope with the added context (default start when start is null). */
    @JvmStatic
    fun e(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context, start ?: CoroutineStart.DEFAULT, block)
}
