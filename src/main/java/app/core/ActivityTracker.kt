/*
 * Keeps the owning application's activities list in step with the platform lifecycle. After each
 * creation or destruction, it hands a last-activity check to the owner's handler. Only creation
 * and destruction do any work; the other callbacks are empty.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.logging.AppLogger

/**
 * Application's activities stack tracker to detect application termination
 */
class ActivityTracker(val owner: BaseApplication): Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedState: Bundle?) {
        AppLogger.getLogger().log(
            "onActivityCreated: activity: ${activity.javaClass.simpleName}")
        // The entry is added before the check is posted, so a check run for a newly created
        // activity sees the list as non-empty.
        owner.activities += activity
        owner.handler.post {
            BaseApplication.checkIfLastActivityDestroying(owner)
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, savedState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        AppLogger.getLogger().log(
            "onActivityDestroyed: activity: ${activity.javaClass.simpleName}")
        owner.activities -= activity
        owner.handler.post {
            BaseApplication.checkIfLastActivityDestroying(owner)
        }
        // A second check, scheduled with a delay of 1000, looks at the list again later. If
        // another activity was created in between, the list is non-empty and that check does
        // nothing.
        owner.handler.postDelayed({
            BaseApplication.checkIfLastActivityDestroying(owner)
        }, 1000L)
    }
}
