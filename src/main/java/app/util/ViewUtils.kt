package app.util

import android.graphics.Rect
import android.view.View
import app.actions.BaseActivity
import java.util.concurrent.atomic.AtomicInteger

object ViewUtils {
    /**
     * The counter is shared by all activities. AtomicInteger keeps concurrent callers from
     * receiving the same ID.
     */
    private val nextViewId = AtomicInteger(10000)

    /**
     * Generate a value suitable for use in View.setId().
     *
     * @return a generated ID value
     */
    fun generateViewId(activity: BaseActivity<*>): Int {
        var result: Int
        // The compare-and-set loop retries until this caller claims result. For example,
        // 0x00FFFFFF is handed out and the counter then moves to 1.
        do {
            result = nextViewId.get()
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            var newValue = result + 1
            if (newValue > 0x00FFFFFF) newValue = 1 // Roll over to 1, not 0.
            if (nextViewId.compareAndSet(result, newValue)) {
                break
            }
        } while (true)

        // Ensure the ID is not already used in the activity's view hierarchy
        return if (activity.window.decorView.findViewById<View?>(result) == null) {
            result
        } else {
            // This retries recursively with the next ID until one is free in this window.
            generateViewId(activity)
        }
    }

    /**
     * This is true when any part of the view is visible on screen. The computed rect is discarded.
     */
    fun isVisibleOnScreen(view: View): Boolean {
        val rect = Rect()
        return view.getGlobalVisibleRect(rect)
    }
}
