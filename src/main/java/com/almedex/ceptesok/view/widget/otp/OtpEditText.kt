/*
 * Wraps one numeric EditText in a FrameLayout and passes its edits to a single OtpListener. The
 * inner field is created along with the view, and init adds it and attaches a text watcher.
 * afterTextChanged calls onInteractionListener on every change, and calls onOTPComplete as well
 * when the text is exactly OTP_LENGTH long.
 */
package com.almedex.ceptesok.view.widget.otp

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText

/**
 * The one-time-code field of the OTP screens: digits only, OTP_LENGTH long. Every edit is reported
 * to the listener, and a complete code once more through onOTPComplete.
 */
class OtpEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface OtpListener {
        fun onInteractionListener()
        fun onOTPComplete(otp: String)
    }

    /**
     * Null until setOtpListener is called, so edits made before then are not reported; passing
     * null stops reporting.
     */
    private var mListener: OtpListener? = null

    val firstEditText: EditText? = AppCompatEditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        // The filter also applies to setText, so the text never exceeds OTP_LENGTH and the
        // equality test in afterTextChanged works as the completion check.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(OTP_LENGTH))
        gravity = Gravity.CENTER
        letterSpacing = 0.5f
        isSingleLine = true
    }

    /** The view that takes the keyboard focus. */
    val focusView: View? get() = firstEditText

    val otp: String? get() = firstEditText?.text?.toString()

    init {
        addView(firstEditText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        firstEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                mListener?.onInteractionListener()
                val code = s?.toString().orEmpty()
                // Example: typing the sixth digit of 123456 calls onOTPComplete("123456");
                // deleting a digit afterwards only reports the interaction.
                if (code.length == OTP_LENGTH) mListener?.onOTPComplete(code)
            }
        })
    }

    fun setOtpListener(listener: OtpListener?) {
        mListener = listener
    }

    fun setOTP(otp: String) {
        // setText runs the watcher in init, so a full code passed here is reported through
        // onOTPComplete just as a typed one is.
        firstEditText?.setText(otp)
        firstEditText?.setSelection(otp.length)
    }

    companion object {
        const val OTP_LENGTH = 6
    }
}
