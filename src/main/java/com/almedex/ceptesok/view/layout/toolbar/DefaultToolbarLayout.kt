/*
 * A back-button toolbar whose title can come from the XML attribute set or from code. The init
 * block reads the styled title, and the title setter posts a refresh, so the value shows once the
 * binding exists; onLayoutReady applies it again. Both back views trigger the activity's back
 * press. onLayoutReady themes background, title color and status bar by app type, with extra
 * tinting for G2M.
 */
package com.almedex.ceptesok.view.layout.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.base.BaseLayout
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutDefaultToolbarBinding
import com.almedex.ceptesok.model.enum_.AppType
import app.ui.util.setOnClick

class DefaultToolbarLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutDefaultToolbarBinding>(
        context, attrs
    ),
    View.OnClickListener {

    /**
     * Each assignment, including the one from init, posts a refresh to the view queue.
     */
    var title: String? = null
        set(value) {
            field = value
            post({ refreshTitle(value) })
        }

    init {
        // Reads the first attribute of the DefaultToolbarLayout styleable; a missing attribute
        // gives a null title, which refreshTitle ignores.
        context.obtainStyledAttributes(attrs, R.styleable.DefaultToolbarLayout).apply {

            title = getString(0)

            // The TypedArray must be recycled after reading and not used afterwards.
            recycle()
        }
    }

    /**
     * The property already has a JVM setter named setTitle with the same signature, so this
     * function is renamed on the JVM to avoid a clash; Kotlin callers still use setTitle.
     */
    @JvmName("setTitleValue")
    fun setTitle(title: String?) {
        this.title = title
    }

    override fun onClick(view: View?) {
        when (view) {
            // Both the frame and the icon are clickable so a tap on either goes back.
            binding.flBack, binding.ivBack -> {
                activity.triggerBackPress()
            }
        }
    }

    override fun onSetupViews() {
        binding.apply {
            flBack.setOnClick(this@DefaultToolbarLayout)
            ivBack.setOnClick(this@DefaultToolbarLayout)
        }
    }

    override fun onLayoutReady() {
        refreshTitle(title)

        val appType = App.getInstance().appType
        val backgroundId: Int
        val statusBarColorId: Int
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

            // G2M also tints the back icon black and shows the divider black at 30% alpha to suit
            // its darker text.
            AppType.G2M -> {
                backgroundId = R.drawable.shape_background_gradient_g2m
                statusBarColorId = R.color.electricPurple
                binding.tvTitle.setTextColor(activity.getColor(R.color.black))
                binding.apply {
                    ivBack.setColorFilter(activity.getColor(R.color.black))
                    vDivider.setBackgroundColor(activity.getColor(R.color.black))
                    vDivider.alpha = 0.3f
                }
            }
        }
        binding.clBackground.background = activity.getDrawable(backgroundId)
        activity.window.statusBarColor = activity.getColor(statusBarColorId)
    }

    private fun refreshTitle(title: String?) {
        // The check uses the argument but the text comes from the field; callers pass the field or
        // the value just stored, so they match.
        if (title?.isBlank() == false) {
            binding.tvTitle.text = this.title
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
