/*
 * Drops any click that comes within 600 ms of the previous click and passes the rest to
 * onDebouncedClick.
 */
package app.ui.click

import android.os.SystemClock
import android.view.View

abstract class DebouncedClickListener : View.OnClickListener {
    var lastClickTime = 0L

    final override fun onClick(v: View?) {
        val now = SystemClock.uptimeMillis()
        val diffTime = now - lastClickTime
        // This runs even for dropped clicks, so tapping every 500 ms never gets through.
        lastClickTime = now
        if (diffTime > 600L) {
            onDebouncedClick(v)
        }
    }

    abstract fun onDebouncedClick(v: View?);
}
