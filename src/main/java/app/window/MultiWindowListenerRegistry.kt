/*
 * Lets callers subscribe to and unsubscribe from multi-window mode changes, each delivered as a
 * MultiWindowModeInfo.
 */
package app.window

import androidx.core.util.Consumer

interface MultiWindowListenerRegistry {
    fun addOnMultiWindowModeChangedListener(listener: Consumer<MultiWindowModeInfo>)

    fun removeOnMultiWindowModeChangedListener(listener: Consumer<MultiWindowModeInfo>)
}
