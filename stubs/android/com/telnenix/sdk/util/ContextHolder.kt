// Stand-in for the Telnenix SDK's shared context holder (the vendor SDK is not served).
package com.telnenix.sdk.util

import android.content.Context

object ContextHolder {
    var context: Context? = null
        private set

    fun resetContext(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
