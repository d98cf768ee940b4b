/*
 * A centered-title toolbar with a close icon whose action can be supplied by the caller, falling
 * back to the activity's back press. Title, close-icon and single-line settings are posted to the
 * view queue, and onLayoutReady applies title and icon again, so values set before layout still
 * take effect. onLayoutReady also themes background, title color and status bar from the app type.
 */
package com.almedex.ceptesok.view.layout.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.base.BaseLayout
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutDefaultCenteredToolbarBinding
import com.almedex.ceptesok.model.enum_.AppType
import app.ui.util.setOnClick

class DefaultCenteredToolbarLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutDefaultCenteredToolbarBinding>(
        context, attrs
    ),
    View.OnClickListener {

    /**
     * Null until setCloseButtonAction is called; while null a close tap triggers a back press.
     */
    private var closeAction: (() -> Unit)? = null

    var title: String? = null
        set(value) {
            field = value
            post({ refreshTitle() })
        }

    var closeIconVisibility = true
        set(value) {
            field = value
            post({ refreshCloseIcon(this@DefaultCenteredToolbarLayout) })
        }

    override fun onClick(view: View?) {
        when (view) {
            binding.ivClose -> {
                // invoke returns Unit when an action exists, so the elvis branch runs only when
                // closeAction is null.
                closeAction?.invoke() ?: activity.triggerBackPress()
            }
        }
    }

    fun setCloseButtonAction(action: () -> Unit) {
        closeAction = action
    }

    override fun onSetupViews() {
        binding.apply {
            ivClose.setOnClick(this@DefaultCenteredToolbarLayout)
        }
    }

    fun setTitleIsSingleLine(isEnabled: Boolean) {
        // Posted so the change lands after the binding is ready.
        post({
            binding?.tvTitle?.isSingleLine = isEnabled
        })
    }

    override fun onLayoutReady() {
        refreshTitle()
        refreshCloseIcon(this@DefaultCenteredToolbarLayout)

        val appType = App.getInstance().appType
        val backgroundId: Int
        val statusBarColorId: Int
        when (appType) {
            // Here G2M shares the market gradient and white title, unlike the other toolbars that
            // give it its own theme.
            AppType.MARKET, AppType.NONE, AppType.G2M -> {
                backgroundId = R.drawable.shape_background_gradient_market
                statusBarColorId = R.color.shamrockGreen
                binding.tvTitle.setTextColor(activity.getColor(R.color.white))
            }

            AppType.DROPSHIPPING -> {
                backgroundId = R.drawable.shape_background_gradient_dropshipping
                statusBarColorId = R.color.cinnabar
                binding.tvTitle.setTextColor(activity.getColor(R.color.black))
            }
        }
        // The status bar color applies to the whole activity window.
        binding.clBackground.background = activity.getDrawable(backgroundId)
        activity.window.statusBarColor = activity.getColor(statusBarColorId)
    }

    private fun refreshTitle() {
        // Null or blank titles leave the current text unchanged.
        if (title?.isBlank() == false) {
            binding.tvTitle.text = title
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Reads the toolbar's current flag; false hides the icon with GONE so it takes no space.
         */
        private fun refreshCloseIcon(toolbar: DefaultCenteredToolbarLayout) {
            toolbar.binding.ivClose.visibility =
                if (toolbar.closeIconVisibility) View.VISIBLE else View.GONE
        }
    }
}
