package util

import android.view.View
import app.ui.util.setFocusState
import com.almedex.ceptesok.databinding.LayoutG2mAddCreditCardBinding

/**
 * Focus listener of the G2M card form's expiry-date field (mode 1): updates the field's input
 * state from its focus and whether it holds text.
 */
class DateFocusListener(val mode: Int, val binding: LayoutG2mAddCreditCardBinding) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        binding.tilDate.setFocusState(hasFocus, !binding.etDate.text.isNullOrBlank())
    }
}
