// Stand-in for the Telnenix SDK's activity tracker (the vendor SDK is not served): it tells the
// SDK which activity is in front.
package com.telnenix.sdk.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.telnenix.sdk.Telnenix

class TelnenixLifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        Telnenix.setCurrentActivity(activity)
    }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
