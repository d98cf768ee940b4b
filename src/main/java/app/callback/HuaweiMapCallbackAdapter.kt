package app.callback

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.account.G2mSearchFragment
import com.almedex.ceptesok.controller.activity.VoiceSearchActivity

/**
 * Activity-result callback chosen by kind. Kind 14: the G2M search screen's voice search; a
 * recognised, non-blank phrase is put into the search field, whose watcher then searches it.
 */
class HuaweiMapCallbackAdapter(val kind: Int, val target: Any) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (kind != 14 || result.resultCode != Activity.RESULT_OK) return
        val fragment = target as G2mSearchFragment
        val text = result.data?.getStringExtra(VoiceSearchActivity.EXTRA_RESULT)
        if (!text.isNullOrBlank()) {
            fragment.binding.etSearch.setText(text)
            fragment.binding.etSearch.setSelection(text.length)
        }
    }
}
