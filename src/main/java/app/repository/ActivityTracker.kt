/*
 * Forwards only the resumed and paused events of each activity to the Adjust SDK, once registered
 * with an Application; the other five callbacks do nothing.
 */
package app.repository

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust

/**
 * Aktivitelerin onResume/onPause callback'lerini Adjust SDK'ya bildiren
 * ActivityLifecycleCallbacks implementasyonu.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // Fires for every activity, so moving from one activity to another gives Adjust a pause
        // followed by a resume.
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
