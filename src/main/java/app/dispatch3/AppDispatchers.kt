/*
 * Reads DispatcherProvider.dispatcher once, on first access, typed as AppDispatcher.
 */
package app.dispatch3

import app.dispatch.DispatcherProvider
import app.dispatch4.AppDispatcher

object AppDispatchers {
    val dispatcher: AppDispatcher = DispatcherProvider.dispatcher
}
