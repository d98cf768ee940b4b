package androidx.lifecycle

import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * A coroutine scope tied to a lifecycle: it is cancelled when the lifecycle is destroyed. register()
 * starts watching the lifecycle (on the main thread).
 */
class n_2(private val lifecycle: Lifecycle, override val coroutineContext: CoroutineContext) : CoroutineScope, LifecycleEventObserver {

    init {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            coroutineContext[Job]?.cancel()
        }
    }

    fun register() {
        if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            lifecycle.addObserver(this)
        } else {
            coroutineContext[Job]?.cancel()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
            coroutineContext[Job]?.cancel()
        }
    }
}

private val scopeRefs = WeakHashMap<Lifecycle, AtomicReference<Any?>>()

/** Where the lifecycle's own scope (an n_2) is kept once made. */
val Lifecycle.a: AtomicReference<Any?>
    get() = synchronized(scopeRefs) { scopeRefs.getOrPut(this) { AtomicReference<Any?>() } }

/** The block that registers the scope with its lifecycle once launched. */
fun m_2(scope: n_2, unused: Any?): suspend CoroutineScope.() -> Unit = { scope.register() }
