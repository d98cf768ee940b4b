package focus

import android.view.View
import app.ui.util.setFocusState
import com.almedex.ceptesok.databinding.LayoutG2mAddCreditCardBinding

/**
 * Focus listener of the G2M card form's CVV field (mode 2): updates the field's input state from
 * its focus and whether it holds text.
 */
class CvvFocusListener(val mode: Int, val binding: LayoutG2mAddCreditCardBinding) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        binding.tilCvv.setFocusState(hasFocus, !binding.etCvv.text.isNullOrBlank())
    }
}
