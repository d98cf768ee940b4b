package O8

import kotlin.coroutines.CoroutineContext

/** Coroutine context helpers. */
object i_2 {
    object a_2 {
        object a_3 {
            /** The two contexts combined; the right one's elements win. */
            @JvmStatic
            fun b(left: CoroutineContext, right: CoroutineContext): CoroutineContext = left + right
        }
    }
}
