/*
 * Pairs CheckoutState<V> with a one-argument function returning V, plus get(receiver).
 */
package app.result

import kotlin.Function1

interface ValueFunction1<T, V> : CheckoutState<V>, Function1<T, V> {
    fun get(receiver: T): V
}
