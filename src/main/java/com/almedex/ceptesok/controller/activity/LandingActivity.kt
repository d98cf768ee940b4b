/*
 * Serves as the landing screen: on create it resets the app type to AppType.NONE, and when views
 * are created it shows LandingFragment in its frame container.
 */
package com.almedex.ceptesok.controller.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.almedex.ceptesok.App
import com.almedex.ceptesok.controller.base.BaseCepteSokActivity
import com.almedex.ceptesok.controller.fragment.LandingFragment
import com.almedex.ceptesok.databinding.ActivityLandingBinding
import com.almedex.ceptesok.model.enum_.AppType

class LandingActivity : BaseCepteSokActivity<ActivityLandingBinding>() {

    override fun getFragmentContainer(): View {
        return binding.flFragmentContainer
    }

    override fun createViews() {
        super.createViews()
        showActivityFragment(LandingFragment::class.java)
    }

    override fun onCreated() {
        super.onCreated()
        App.getInstance().run {
            setAppType(AppType.NONE)
        }
    }

    companion object {
        fun start(activity: Activity) {
            val landingIntent = Intent(activity, LandingActivity::class.java)
            with(landingIntent) {
                // Clearing the task together with starting a new one leaves this activity as the
                // only screen in the back stack, so back cannot return to earlier screens.
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            activity.startActivity(landingIntent)
            activity.finish()
        }
    }
}
