/*
 * Configures a WebView at construction: JavaScript and DOM storage on, cache-first loading, no
 * mixed content, no extra windows, long press blocked, and a user agent stripped of two WebView
 * markers. handleUrlLoading treats any non-blank URL as handled, loads only http and https URLs
 * into the given view, and returns false for null or blank ones.
 */
package g2m.view.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import com.almedex.ceptesok.view.widget.LongClickBlocker
import viewsupport.OverrideUrlWebViewClient
import java.util.regex.Pattern

class G2MDefaultWebView(context: Context, set: AttributeSet?) : WebView(context, set) {

    init {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptCanOpenWindowsAutomatically = false
            setSupportMultipleWindows(false)
            setOnLongClickListener(LongClickBlocker(1))
            isLongClickable = false
            // Cached copies are used even when stale; the network is only used when nothing is
            // cached.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            loadsImagesAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // Example: "...; wv) ... Version/4.0 Chrome/..." loses both "; wv" and "Version/4.0 ",
            // so the string reads like a plain browser agent.
            this.userAgentString = userAgentString.replace("; wv", "").replace(
                Pattern.compile("Version/\\d+\\.\\d+ ").toRegex(),
                ""
            )
        }
        overScrollMode = OVER_SCROLL_NEVER
        scrollBarStyle = SCROLLBARS_INSIDE_OVERLAY
        setLayerType(LAYER_TYPE_HARDWARE, null)
        webViewClient = OverrideUrlWebViewClient(this)
    }

    companion object {
        internal const val initialValue = 0

        fun handleUrlLoading(owner: G2MDefaultWebView?, webView: WebView?, url: String?): Boolean {
            if (!url.isNullOrBlank()) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    if (webView != null) {
                        webView.loadUrl(url)
                    }
                }
                // Reached for every non-blank URL, so other schemes, or a null webView, are still
                // reported as handled without loading anything.
                return true
            }
            return false
        }
    }
}
