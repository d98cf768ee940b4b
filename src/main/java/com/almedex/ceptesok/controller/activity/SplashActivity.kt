/*
 * Shows the splash fragment inside the activity's frame container and sets the app type to NONE
 * each time the activity is created. The companion start method opens it as the only activity of a
 * new task and finishes the caller, so the user cannot go back to earlier screens.
 */
package com.almedex.ceptesok.controller.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import com.almedex.ceptesok.App
import com.almedex.ceptesok.controller.base.BaseCepteSokActivity
import com.almedex.ceptesok.controller.fragment.SplashFragment
import com.almedex.ceptesok.databinding.ActivitySplashBinding
import com.almedex.ceptesok.model.enum_.AppType

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseCepteSokActivity<ActivitySplashBinding>() {

    @Override
    override fun createViews() {
        super.createViews()

        showActivityFragment(SplashFragment::class.java)
    }

    companion object {
        /**
         * Starts the SplashActivity
         *
         * @param activity the activity
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, com.almedex.ceptesok.controller.activity.SplashActivity::class.java)
            // CLEAR_TASK only takes effect together with NEW_TASK. It removes every activity
            // already in the task, so Back cannot return to them.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * Get view that is used for fragment container
     *
     * @return the view that is used for fragment container
     */
    override fun getFragmentContainer(): View {
        return binding.flFragmentContainer
    }

    @Override
    override fun onCreated() {
        super.onCreated()

        // This runs on every creation and replaces any app type chosen earlier with NONE.
        App.getInstance().setAppType(AppType.NONE)
    }

}
