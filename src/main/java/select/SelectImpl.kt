/*
 * Keeps a select operation's state in one volatile field, changed only by compare-and-set through
 * stateUpdater. When the field holds the registration marker, a registration replaces it with a
 * one-element list, and each later registration appends one element. The completed and cancelled
 * markers from SelectStates end registration. a moves the state to cancelled unless it is already
 * completed.
 */
package select

import i9.B0_2
import i9.g_2
import i9.h
import heap.u_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class SelectImpl<R> : g_2, SelectInstance<R>, B0_2 {
    @Volatile
    private var `state$volatile`: Any? = null

    override fun a(e: Throwable?) {
        while (true) {
            val current = stateUpdater.get(this)
            if (current === SelectStates.stateCompleted) {
                return
            }
            // The inner loop retries the swap only while the field still holds the value read. Any
            // change sends control back to reread the field and check again for completion.
            do {
                if (stateUpdater.compareAndSet(this, current, SelectStates.stateCancelled)) {
                    return
                }
            } while (stateUpdater.get(this) === current)
        }
    }

    override fun b(segment: u_2<*>, index: Int) {}

    override fun trySelect(discriminantRegistration: Any?, context: Any?): Boolean {
        return trySelectInternal(discriminantRegistration) == 0
    }

    // Returns 1 when registered, 2 when cancelled, 3 when already completed.
    fun trySelectInternal(discriminantRegistration: Any?): Int {
        while (true) {
            val current = stateUpdater.get(this)
            // An h in the field makes the loop spin and reread until that value is replaced.
            if (current is h) {
                continue
            }
            // An instance of the inner Cancelled class counts as completed and returns 3, unlike
            // the stateCancelled marker, which gives 2.
            if (current == SelectStates.stateCompleted || current is SelectImpl<*>.Cancelled) {
                return 3
            }
            if (current == SelectStates.stateCancelled) {
                return 2
            }
            var updated = false
            if (current == SelectStates.stateReg) {
                val list = listOf(discriminantRegistration)
                do {
                    if (stateUpdater.compareAndSet(this, current, list)) {
                        updated = true
                        break
                    }
                } while (stateUpdater.get(this) === current)
                if (updated) {
                    return 1
                }
                continue
            }
            if (current !is List<*>) {
                error("Unexpected state: $current")
            }
            // plus builds a new list, so a reader holding the old one never sees it change. For
            // example, [a] becomes [a, b], which is swapped in only if the field still holds [a].
            val list = current + discriminantRegistration
            do {
                if (stateUpdater.compareAndSet(this, current, list)) {
                    updated = true
                    break
                }
            } while (stateUpdater.get(this) === current)
            if (updated) {
                return 1
            }
        }
    }

    inner class Cancelled


    companion object {
        @JvmField
        val stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(
                SelectImpl::class.java, Any::class.java,
                "state\$volatile"
            )
    }
}
