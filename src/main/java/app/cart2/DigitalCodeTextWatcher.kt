/*
 * Colours the balance-check button blue once the trimmed phone text has at least 14 characters and
 * the trimmed verification code at least 6. Otherwise the button is grey. Both fields are read
 * from the binding whichever one changed.
 */
package app.cart2

import android.text.Editable
import android.text.TextWatcher
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutDigitalCodeBinding
import com.almedex.ceptesok.view.layout.DigitalCodeLayout

class DigitalCodeTextWatcher(private val digitalCodeLayout: DigitalCodeLayout) : TextWatcher {

    override fun afterTextChanged(s: Editable?) = digitalCodeLayout.binding.run {

        // A null code text counts as length 0, which keeps the button grey.
        if (etPhoneNumber.text.trim().length < 14 || (etVerificationCode.text?.trim()?.length ?: 0) < 6) {
            btnCheckSokCardBalance.setButtonBackgroundColor(R.color.beva_grey_web_disabled)
        } else {
            btnCheckSokCardBalance.setButtonBackgroundColor(R.color.beva_blue)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
