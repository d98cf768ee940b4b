/*
 * Pairs CheckoutState<V> with a two-argument function returning V, plus perform().
 */
package app.result

import kotlin.Function2

interface ValueFunction2<D, E, V> : CheckoutState<V>, Function2<D, E, V> {
    fun perform()
}
