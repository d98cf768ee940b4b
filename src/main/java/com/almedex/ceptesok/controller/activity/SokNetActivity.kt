package com.almedex.ceptesok.controller.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.almedex.ceptesok.controller.base.BaseCepteSokActivity
import com.almedex.ceptesok.controller.fragment.soknet.SokNetLandingFragment
import com.almedex.ceptesok.databinding.ActivitySokNetBinding

class SokNetActivity : BaseCepteSokActivity<ActivitySokNetBinding>() {

    companion object {

        /**
         * Starts the SokNetActivity
         *
         * @param activity the activity
         */
        fun start(activity: Activity) {
            // No flags are set, so this screen goes on top of the caller and back returns to it.
            activity.startActivity(Intent(activity, SokNetActivity::class.java))
        }

    }

    @Override
    override fun createViews() {
        super.createViews()

        // The landing fragment is the first fragment shown.
        showActivityFragment(SokNetLandingFragment::class.java)
    }

    /**
     * Get view that is used for fragment container
     *
     * @return the view that is used for fragment container
     */
    @Override
    override fun getFragmentContainer(): View {
        return binding.flFragmentContainer
    }

}
