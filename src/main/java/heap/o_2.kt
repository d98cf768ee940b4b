package heap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Dispatchers of the main thread: a.c0() runs at once when already on it. */
object o_2 {
    @JvmField
    val a = Main()

    class Main {
        fun c0(): CoroutineDispatcher = Dispatchers.Main.immediate
    }
}
