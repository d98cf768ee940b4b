/*
 * A toolbar with a title and a close icon whose tap starts MainActivity. The title and close-icon
 * setters post their refresh to the view queue, and onLayoutReady applies the current values once
 * more, so values set before or after layout both show. onLayoutReady also picks the background
 * drawable, title color and window status bar color from the app type.
 */
package com.almedex.ceptesok.view.layout.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.base.BaseLayout
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.databinding.LayoutCheckoutSuccessToolbarBinding
import com.almedex.ceptesok.model.enum_.AppType
import app.ui.util.setOnClick

class CheckoutSuccessToolbarLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutCheckoutSuccessToolbarBinding>(
        context, attrs
    ),
    View.OnClickListener {

    /**
     * Blank or null titles leave the text already shown.
     */
    var title: String? = null
        set(value) {
            field = value
            post({ refreshTitle(title) })
        }

    /**
     * Turning it off uses GONE, so the icon takes no space.
     */
    var closeIconVisibility = true
        set(value) {
            field = value
            post({ refreshCloseIcon(this@CheckoutSuccessToolbarLayout) })
        }

    override fun onClick(view: View?) {
        // Only the close icon is handled; other views are ignored.
        if (view == binding.ivClose) {
            MainActivity.start(activity)
        }
    }

    override fun onSetupViews() {
        binding.ivClose.setOnClick(this)
    }

    override fun onLayoutReady() {
        refreshTitle(title)
        refreshCloseIcon(this@CheckoutSuccessToolbarLayout)
        val appType = App.getInstance().appType
        val backgroundId: Int
        val statusBarColorId: Int
        // MARKET and NONE share the market theme with a white title; the other two types use their
        // own gradient and a black title.
        when (appType) {
            AppType.MARKET, AppType.NONE -> {
                backgroundId = R.drawable.shape_background_gradient_market
                statusBarColorId = R.color.shamrockGreen
                binding.tvTitle.setTextColor(activity.getColor(R.color.white))
            }

            AppType.DROPSHIPPING -> {
                backgroundId = R.drawable.shape_background_gradient_dropshipping
                statusBarColorId = R.color.cinnabar
                binding.tvTitle.setTextColor(activity.getColor(R.color.black))
            }

            AppType.G2M -> {
                backgroundId = R.drawable.shape_background_gradient_g2m
                statusBarColorId = R.color.electricPurple
                binding.tvTitle.setTextColor(activity.getColor(R.color.black))
            }
        }

        binding.clBackground.background = activity.getDrawable(backgroundId)
        // This colors the status bar of the whole activity window, not just this view.
        activity.window.statusBarColor = activity.getColor(statusBarColorId)
    }

    private fun refreshTitle(title: String?) {
        // The blank check is done on the argument but the text is taken from the field; every
        // caller passes the field, so they agree.
        if (title?.isBlank() == false) {
            binding.tvTitle.text = this.title
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Being in the companion it has no instance, so the toolbar is passed in and its current
         * flag read.
         */
        private fun refreshCloseIcon(toolbar: CheckoutSuccessToolbarLayout) {
            toolbar.binding.ivClose.visibility =
                if (toolbar.closeIconVisibility) View.VISIBLE else View.GONE
        }
    }
}
