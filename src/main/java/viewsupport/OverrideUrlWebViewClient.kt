/*
 * Both WebView callback overloads hand the owner, the WebView and the URL string to one static
 * handler, and the handler's Boolean answer becomes the WebView's decision on loading.
 */
package viewsupport

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import g2m.view.widget.G2MDefaultWebView

/** Lets the G2M web view decide every navigation (G2MDefaultWebView.handleUrlLoading). */
class OverrideUrlWebViewClient(private val owner: G2MDefaultWebView) : WebViewClient() {
    /**
     * The request-based callback passes null as the URL when the request is null.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        G2MDefaultWebView.handleUrlLoading(owner, view, request?.url?.toString())

    /**
     * The string-based overload is the one that older platform versions call, so it feeds the same
     * handler.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
        G2MDefaultWebView.handleUrlLoading(owner, view, url)
}
