package app.result

import android.app.Activity
import android.util.Patterns
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.account.G2mSearchFragment
import app.cart.DeeplinkHandler
import com.almedex.ceptesok.controller.activity.BarcodeSearchActivity

/**
 * Activity-result callback chosen by kind. Kind 14: the G2M search screen's barcode scan; a
 * scanned link is opened as a deeplink, any other non-blank text is searched.
 */
class ActivityResultDispatcher(val kind: Int, val target: Any) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (kind != 14 || result.resultCode != Activity.RESULT_OK) return
        val fragment = target as G2mSearchFragment
        val text = result.data?.getStringExtra(BarcodeSearchActivity.EXTRA_RESULT)
        if (text.isNullOrBlank()) return
        if (Patterns.WEB_URL.matcher(text).matches() || text.contains("://")) {
            DeeplinkHandler.getInstance().handleLink(text)
        } else {
            fragment.binding.etSearch.setText(text)
            fragment.openSearchResults()
        }
    }
}
