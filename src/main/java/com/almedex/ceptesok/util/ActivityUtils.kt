package com.almedex.ceptesok.util

import android.app.Activity
import android.content.Intent
import com.almedex.ceptesok.controller.activity.InitActivity

object ActivityUtils {

    /**
     * Starts [InitActivity] with the given reason, clearing the task so that no screen of the old
     * session stays behind. Does nothing without an activity.
     */
    @JvmStatic
    fun startInitActivity(activity: Activity?, reason: Int) {
        if (activity == null) return
        val intent = Intent(activity, InitActivity::class.java)
        intent.putExtra(InitActivity.EXTRA_REASON, reason)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }
}
