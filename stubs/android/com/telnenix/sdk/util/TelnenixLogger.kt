// Stand-in for the Telnenix SDK's logger (the vendor SDK is not served): writes to logcat when
// logging is on (Telnenix.setLogStatus).
package com.telnenix.sdk.util

import android.util.Log

object TelnenixLogger {
    var enabled = false

    fun debug(message: String) {
        if (enabled) Log.d("Telnenix", message)
    }

    fun error(message: String) {
        if (enabled) Log.e("Telnenix", message)
    }
}
