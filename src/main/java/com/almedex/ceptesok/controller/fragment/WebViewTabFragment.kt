/*
 * Carries one HTML string from create into the fragment's arguments and then, in prepareUI, onto
 * the web view's htmlContent property.
 */
package com.almedex.ceptesok.controller.fragment

import android.os.Bundle
import app.actions.BasePage
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentWebViewTabBinding

/**
 * A tab that shows one HTML text (product description, refund policy) in the app's web view.
 */
class WebViewTabFragment : BaseCepteSokFragment<FragmentWebViewTabBinding>() {

    companion object {
        private val EXTRA_HTML_CONTENT = BasePage.Ids.nextExtraKey()

        /**
         * The key comes from a nextExtraKey call made when the class is initialized, not from a
         * fixed string.
         */
        fun create(htmlContent: String?): WebViewTabFragment {
            val args = Bundle()
            args.putString(EXTRA_HTML_CONTENT, htmlContent)
            return WebViewTabFragment().apply { arguments = args }
        }
    }

    override fun isBottomNavigationVisible(): Boolean = false

    override fun prepareUI() {
        super.prepareUI()
        // A null string given to create, or missing arguments, reaches the web view as null.
        binding.webView.htmlContent = arguments?.getString(EXTRA_HTML_CONTENT)
    }
}
