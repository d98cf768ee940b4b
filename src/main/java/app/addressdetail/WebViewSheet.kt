/*
 * Bottom sheet that shows a title, loads a web page and offers an optional confirm button. The
 * caller sets title, url and buttonText before prepareUI reads them, and both the close icon and
 * the button dismiss the sheet.
 */
package app.addressdetail

import android.view.View
import app.actions.BottomSheetFragment
import app.ui.util.setGone
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.BottomSheetG2mWebViewBinding

class WebViewSheet : BottomSheetFragment<BottomSheetG2mWebViewBinding>(),
    View.OnClickListener {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getBottomSheetHeightRatio() = 1.0f

    var title: String? = null
    var url: String? = null
    var buttonText: String? = null

    override fun onClick(view: View?) {
        when (view) {
            // The confirm button has no action of its own; it only closes the sheet.
            binding.ivClose,
            binding.btnOk -> dismiss()
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.apply {
            // Swallow long presses so the web content offers no context menu
            webView.setOnLongClickListener { true }
            webView.isLongClickable = false
            tvTitle.text = title
            // A null url leaves the web view empty.
            url?.let {
                webView.loadUrl(it)
            }
            // Without buttonText, the confirm button is removed from the layout instead of showing
            // its default text.
            if (buttonText != null) {
                btnOk.text = buttonText
            } else {
                btnOk.setGone()
            }
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.apply {
            ivClose.setOnClick(this@WebViewSheet)
            btnOk.setOnClick(this@WebViewSheet)
        }
    }
}
