// Stand-in for the Telnenix SDK's edge-to-edge helpers used by its in-app screens (the vendor SDK
// is not served): a() pads a view by the system bars, i() turns edge-to-edge drawing on or off.
package com.telnenix.sdk.util

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

object EdgeToEdgeUtils {
    @JvmStatic
    fun a(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }

    @JvmStatic
    fun i(activity: Activity, edgeToEdge: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, !edgeToEdge)
    }
}
