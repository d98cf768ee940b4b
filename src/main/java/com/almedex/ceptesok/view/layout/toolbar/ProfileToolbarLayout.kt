/*
 * A title-only toolbar themed by app type. The title setter posts a refresh so a value set before
 * the binding exists still appears, and onLayoutReady applies the title once more, then sets the
 * background gradient, title color and the activity window's status bar color for MARKET and NONE,
 * DROPSHIPPING or G2M.
 */
package com.almedex.ceptesok.view.layout.toolbar

import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayout
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutProfileToolbarBinding
import com.almedex.ceptesok.model.enum_.AppType

class ProfileToolbarLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutProfileToolbarBinding>(
        context, attrs
    ) {

    var title: String? = null
        set(value) {
            field = value
            // Posting defers the update until the view can run it, after layout.
            post({ refreshTitle(title) })
        }

    override fun onLayoutReady() {
        refreshTitle(title)

        val appType = App.getInstance().appType
        val backgroundId: Int
        val statusBarColorId: Int
        when (appType) {
            // MARKET and NONE use the market gradient with a white title; the other two types get
            // black titles.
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
        // This changes the status bar for the whole activity window.
        activity.window.statusBarColor = activity.getColor(statusBarColorId)
    }

    private fun refreshTitle(title: String?) {
        // Null or blank titles keep the current text; the text is read from the field, which
        // callers pass here.
        if (title?.isBlank() == false) {
            binding.tvTitle.text = this.title
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
