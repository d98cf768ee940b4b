/*
 * Formats a phone number as it is typed into the shape "05XX XXX XX XX". TextView calls the
 * onTextChanged override on each edit. That override forces the first two characters to "0" and
 * "5", clears text that starts any other way, and appends spaces after the fourth, seventh and
 * ninth digits. getRawPhoneNumber strips the leading zero and the spaces. isValidPhoneNumber
 * accepts exactly ten remaining digits.
 */
package com.almedex.ceptesok.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class PhoneNumberEditText(context: Context, attrs: AttributeSet?) : AppCompatAutoCompleteTextView(
    context, attrs
), TextWatcher {

    init {
        // 14 is the full formatted length: 11 digits plus 3 spaces.
        filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(14)
        )
        inputType = InputType.TYPE_CLASS_PHONE
        keyListener = DigitsKeyListener.getInstance("0123456789")
    }

    @SuppressLint("SetTextI18n")
    override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {
        // Runs only while the "05" prefix is incomplete. For example, typing "5" becomes "05",
        // typing "0" stays "0", and "03" is replaced by "05".
        if ((text.toString().startsWith("0") || text.toString().startsWith("5"))
            && !text.toString().trim().contains("05")
        ) {
            if ((text?.length ?: 0) == 1 && count > before) {
                if (cs.toString() == "5") {
                    setText("05")
                } else {
                    setText("0")
                }
            }
            if ((text?.length ?: 0) == 2 && count > before) {
                setText("05")
            }
            if (text.length < 3) setSelection(text.toString().length)
        } else if (!text.toString().trim().contains("05")) {
            text.clear()
        }
        // count != 0 means characters were added, so deleting back over a space does not append it
        // again. Each space is added with setText, and then the caret moves to the end.
        if ((text?.length ?: 0) == 4 && count != 0) {
            setText(text.toString() + " ")
            setSelection(text.toString().length)
        } else if ((text?.length ?: 0) == 8 && count != 0) {
            setText(text.toString() + " ")
            setSelection(text.toString().length)
        } else if ((text?.length ?: 0) == 11 && count != 0) {
            setText(text.toString() + " ")
            setSelection(text.toString().length)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
    @get:JvmName("rawPhoneNumberValue") val rawPhoneNumber: String? get() = getRawPhoneNumber()
    fun getRawPhoneNumber(): String? {
        val enteredPhoneText = text.toString()
        if (enteredPhoneText.isBlank()) {
            return ""
        }
        // "0532 123 45 67" yields "5321234567". Blank text yields "" rather than null.
        return enteredPhoneText.drop(1).replace(" ", "")
    }

    val isValidPhoneNumber: Boolean
        get() {
            val rawPhoneNumber = getRawPhoneNumber()
            return rawPhoneNumber != null && !rawPhoneNumber.isBlank() && rawPhoneNumber.length == 10
        }
}
