/*
 * A toolbar with a title and a close icon whose tap triggers a back press on the activity. The
 * title and close-icon setters store the value and post the view update, so they work before or
 * after setup. onLayoutReady applies the stored values, then picks a background, a status bar
 * color and a title color by the app type. onSetupViews wires the click handling.
 */
package com.almedex.ceptesok.view.layout.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.base.BaseLayout
import com.almedex.ceptesok.App
import com.almedex.ceptesok.databinding.LayoutWinWalletQrCodeToolbarBinding
import com.almedex.ceptesok.model.enum_.AppType
import app.ui.util.setOnClick

class WinWalletQrCodeToolbarLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutWinWalletQrCodeToolbarBinding>(context, attrs), View.OnClickListener {

    var title: String? = null
        set(value) {
            field = value
            // Posted so the text is set once binding is usable. Unlike onLayoutReady, a null or blank
            // value is applied here too.
            post { binding.tvTitle.text = value }
        }

    /**
     * Defaults to true, so the icon shows unless it is hidden before onLayoutReady runs.
     */
    private var closeIconVisible: Boolean = true

    /**
     * The title property already generates a JVM setTitle(String?), so this function needs a
     * different JVM name to avoid a signature clash.
     */
    @JvmName("setTitleValue")
    fun setTitle(title: String?) {
        this.title = title
    }

    fun setCloseIconVisibility(closeIconVisible: Boolean) {
        this.closeIconVisible = closeIconVisible
        // The posted block reads the field when it runs, so if this is called twice before it
        // runs, both posts apply the latest value.
        post { binding.ivClose.visibility = if (this.closeIconVisible) View.VISIBLE else View.GONE }
    }

    override fun onClick(v: View?) {
        if (v == binding.ivClose) {
            activity.triggerBackPress(true)
        }
    }

    override fun onLayoutReady() {
        // A null or blank stored title leaves whatever text the layout already shows.
        if (!title.isNullOrBlank()) {
            binding.tvTitle.text = title
        }

        binding.ivClose.visibility = if (closeIconVisible) View.VISIBLE else View.GONE
        // With no else branch, this when must cover every AppType, so a new type needs its own
        // triple of drawable and two colors.
        val (background, statusBarColor, titleTextColor) = when (App.getInstance().appType) {
            AppType.MARKET, AppType.NONE, AppType.G2M -> {
                Triple(
                    2131230964,
                    2131100527,
                    2131099691
                )
            }

            AppType.DROPSHIPPING -> {
                Triple(
                    2131230928,
                    2131100528,
                    2131100549
                )
            }
        }
        binding.clBackground.background = activity.getDrawable(background)
        // This sets the status bar color on the whole activity window, not only on this view.
        activity.window.statusBarColor = activity.getColor(statusBarColor)
        binding.tvTitle.setTextColor(activity.getColor(titleTextColor))
    }

    override fun onSetupViews() {
        binding.ivClose.setOnClick(this)
    }

    companion object {
        /** Applies the stored close-icon visibility; the posted step of setCloseIconVisibility. */
        @JvmStatic
        fun applyCloseIconVisibility(layout: WinWalletQrCodeToolbarLayout) {
            layout.binding.ivClose.visibility = if (layout.closeIconVisible) View.VISIBLE else View.GONE
        }
    }
}
