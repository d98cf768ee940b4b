/*
 * Shows either HTML content or a loaded URL in a web view inside a bottom sheet, with a title and
 * an optional confirm button. Callers configure it through chained setters that only store fields.
 * prepareUI then applies them once in refreshUI, so values set after that point are not shown. The
 * close icon and the button both dismiss the sheet.
 */
package com.almedex.ceptesok.controller.dialog

import app.actions.BottomSheetFragment
import android.view.View
import com.almedex.ceptesok.databinding.BottomSheetWebViewBinding
import app.ui.util.setGone
import app.ui.util.setOnClick

class WebViewBottomSheet : BottomSheetFragment<BottomSheetWebViewBinding>(), View.OnClickListener {

    enum class BottomSheetType {
        RETURN_CONDITIONS,
        PRODUCT_INFORMATION
    }

    private var mTitle: String? = null
    private var mHtmlContent: String? = null
    private var mPageUrl: String? = null
    private var mPositiveButtonText: String? = null
    private var mBottomSheetType: BottomSheetType? = null

    private fun refreshUI() {
        binding.run {
            // Consuming long clicks and turning off long-clickability makes long presses on the
            // web view do nothing.
            webView!!.setOnLongClickListener { true }
            webView!!.setLongClickable(false)
            tvTitle.text = mTitle
            webView!!.htmlContent = mHtmlContent
            // A URL is accepted only when the HTML is null or blank. If both are set, error()
            // throws IllegalStateException while the sheet builds its UI.
            if (mPageUrl != null) {
                if (!mHtmlContent.isNullOrBlank()) error("Html content and url cannot be set at the same time")
                webView!!.loadUrl(mPageUrl!!)
            }
            // With no button text the button is hidden via setGone, leaving the close icon as the
            // only way to dismiss.
            if (mPositiveButtonText != null) {
                btnOk.setText(mPositiveButtonText!!)
            } else {
                btnOk.setGone()
            }
        }
    }

    override fun getBottomSheetHeightRatio(): Float {
        return 1.0f
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivClose, binding.btnOk -> dismiss()
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        refreshUI()
    }

    /**
     * Each setter returns this so calls can be chained before the sheet is shown.
     */
    fun setBottomSheetType(type: BottomSheetType): WebViewBottomSheet {
        mBottomSheetType = type
        return this
    }

    fun setHtmlContent(htmlContent: String): WebViewBottomSheet {
        mHtmlContent = htmlContent
        return this
    }

    override fun setListeners() {
        super.setListeners()
        binding.ivClose.setOnClick(this)
        binding.btnOk.setOnClick(this)
    }

    fun setPageUrl(url: String): WebViewBottomSheet {
        mPageUrl = url
        return this
    }

    fun setPositiveButtonText(title: String): WebViewBottomSheet {
        mPositiveButtonText = title
        return this
    }

    fun setTitle(title: String): WebViewBottomSheet {
        mTitle = title
        return this
    }

}
