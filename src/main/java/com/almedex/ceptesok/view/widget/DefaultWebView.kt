/*
 * Shows either inline HTML or a loaded URL in a WebView that is configured once in init. Setting
 * htmlContent posts applyHtmlContent, which wraps non-blank content in a page with a bundled font
 * and loads it with the wide viewport off. loadUrl and null content turn the wide viewport back
 * on.
 */
package com.almedex.ceptesok.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

class DefaultWebView (context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    var htmlContent: String? = null
        set(value) {
            field = value
            // Loading is posted to the view's queue instead of running inside the setter.
            post { applyHtmlContent() }
        }
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.loadWithOverviewMode = true

        //remove long press on text
        setOnLongClickListener {true }
        // Together with the listener above, which consumes the long press, this keeps text
        // selection from starting.
        setLongClickable(false)

        // Cached resources are used even when stale, and the network is used only when nothing is
        // cached.
        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        settings.loadsImagesAutomatically = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        setOverScrollMode(View.OVER_SCROLL_NEVER)
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        setLayerType(View.LAYER_TYPE_HARDWARE, null) // Hardware acceleration


    }
    fun applyHtmlContent(){
        // Wrap HTML content with necessary styles
        htmlContent?.let { content->
            if (!content.isBlank()) {
                // Reached only for non-blank content; blank content loads nothing and leaves the
                // viewport setting as it was.
                val wrappedHtml = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_res/font/jost_medium.ttf\")}body {font-family: MyFont;font-size: 14px;max-width: 8000px;max-height: 8000px;overflow: auto;}</style></head><body>" +
                        content + "</body></html>"
                settings.useWideViewPort = false
                loadDataWithBaseURL(null, wrappedHtml, "text/html", "utf-8", null)
            }
        }?: run {
           settings.useWideViewPort = true
        }
    }
    override fun loadUrl(url: String) {
        // URL pages lay out with the wide viewport.
        settings.useWideViewPort = true
        super.loadUrl(url)
    }
    companion object{
        const val DEFAULT_MODE = 0
    }
}
