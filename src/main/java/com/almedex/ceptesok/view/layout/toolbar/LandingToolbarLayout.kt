/*
 * A landing toolbar that switches between a logged-out state with a login button and a logged-in
 * greeting with the user's name. refreshLoginState sets which state is visible; it runs when the
 * layout is ready, after a login flow started from the button, and when the introspect event
 * arrives. Tapping the greeting routes an account deeplink built from the init config's web base
 * URL and the ACCOUNT path, such as "base" and "p" giving "base/p".
 */
package com.almedex.ceptesok.view.layout.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.base.BaseLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutLandingToolbarBinding
import app.manager.InitConfigManager
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import app.checkout.DeeplinkRouter
import app.checkout.LoginManager

class LandingToolbarLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutLandingToolbarBinding>(context, attrs), View.OnClickListener {

    override fun onClick(view: View?) {
        when (view) {
            binding.btnLogin -> {
                // refreshLoginState is passed as the callback so the toolbar updates after the
                // login flow.
                LoginManager.getInstance().requireLogin({ refreshLoginState() }, true)
            }

            binding.tvHello -> {
                DeeplinkRouter.getInstance()
                    .handleUri("${InitConfigManager.getInstance().initConfig?.webBaseUrl}/${DeeplinkRouter.DeeplinkType.ACCOUNT.path}")
            }
        }
    }

    override fun onSetupViews() {
        binding.apply {
            btnLogin.setOnClick(this@LandingToolbarLayout)
            tvHello.setOnClick(this@LandingToolbarLayout)
        }
    }

    /**
     * Set once on first attach rather than on each layout pass.
     */
    override fun onFirstAttach() {
        activity.window.statusBarColor = activity.getColor(2131100554)
    }

    override fun onEventReceive(tag: Int, vararg args: Any?) {
        super.onEventReceive(tag, *args)
        // The introspect response carries the user's name, so the greeting is rebuilt when it
        // arrives.
        if (tag == InitConfigManager.introspectReceivedEvent) {
            refreshLoginState()
        }
    }

    override fun onLayoutReady() {
        refreshLoginState()
    }

    fun refreshLoginState() {
        if (LoginManager.getInstance().isLoggedIn) {
            binding.flLoggedOutState.setGone()
            binding.flLoggedInState.setVisible()
            // If no name is known yet the previous greeting text stays; the introspect event later
            // fills it in.
            InitConfigManager.getInstance().introspectResponse?.name?.let { name ->
                binding.tvHello.text = getFormattedString(R.string.title_hello_x, name)
            }
        } else {
            binding.flLoggedOutState.setVisible()
            binding.flLoggedInState.setGone()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
