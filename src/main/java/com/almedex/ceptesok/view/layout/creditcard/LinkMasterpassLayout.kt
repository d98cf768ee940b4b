/*
 * Asks the user to link a Masterpass account and shows the formatted phone number from
 * InitConfigManager. Allow stores a pending MasterpassAccountAction on the MasterpassManager
 * singleton and then requests a token; Skip sends this class's eventId. While the layout is
 * attached to a window, its MasterpassOtpListener stays registered with the manager.
 */
package com.almedex.ceptesok.view.layout.creditcard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.actions.BasePage
import app.checkout.MasterpassAccountAction
import app.checkout.MasterpassManager
import creditcard.MasterpassOtpListener
import app.manager.InitConfigManager
import app.orders.ui.ViewVisibilityUpdater
import app.ui.base.BaseLayout
import app.ui.util.setOnClick
import app.util.Dimens
import com.almedex.ceptesok.databinding.LayoutLinkMasterpassBinding

class LinkMasterpassLayout(context: Context, attrs: AttributeSet) : BaseLayout<LayoutLinkMasterpassBinding>(context, attrs), View.OnClickListener {
    private val accountListener = MasterpassOtpListener(this)

    override fun onLayoutReady() {
        with(binding) {
            tvPhoneNumber.text = Dimens.formatPhoneNumber(InitConfigManager.instance.getFullPhoneNumber(false))
        }
    }

    override fun onSetupViews() {
        with(binding) {
            btnAllow.setOnClick(this@LinkMasterpassLayout)
            btnSkip.setOnClick(this@LinkMasterpassLayout)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnAllow -> {
                MasterpassManager.instance.apply {
                    // Inside apply, this is the MasterpassManager instance, so the action gets the
                    // manager, not the layout. The action is stored before the token request so it
                    // is already in place when the request runs.
                    pendingAction = MasterpassAccountAction(this, 0)
                    requestMasterpassToken(null, false)
                }
            }
            binding.btnSkip -> {
                sendImmediate(eventId)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The same listener instance is removed in onDetachedFromWindow, so registration lasts
        // only while the layout is attached.
        MasterpassManager.instance.addCallback(accountListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MasterpassManager.instance.removeCallback(accountListener)
    }

    fun setSkipButtonVisible(isVisible: Boolean) {
        post(ViewVisibilityUpdater(this, isVisible, 6))
    }

    companion object {
        @JvmField
        val eventId: Int = BasePage.nextEventId()
    }
}
