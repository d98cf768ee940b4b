package app.checkout

import android.app.Activity
import com.almedex.ceptesok.controller.activity.MainActivity

/** After a delivery address is confirmed elsewhere (e.g. on the map), opens the main screen. */
object MainActivityAutoOpenSelector {
    fun decideAndRedirect(activity: Activity?) {
        if (activity == null || activity is MainActivity) return
        MainActivity.start(activity)
    }
}
