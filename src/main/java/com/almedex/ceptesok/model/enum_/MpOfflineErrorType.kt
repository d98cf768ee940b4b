/*
 * Turns error code strings into localized messages, with each constant pairing a code with a
 * string resource.
 */
package com.almedex.ceptesok.model.enum_

import android.content.Context
import com.almedex.ceptesok.R

enum class MpOfflineErrorType(val errorCode:String,val message:Int) {
    CARD_NO_WRONG("CardNoWrong",R.string.wrong_card_number_format),
    CARD_NO_EMPTY("CardNoEmpty", R.string.error_card_number_empty_field),
    WRONG_OTP_FORMAT("WrongOtpFormat", R.string.wrong_otp_format),
    NOT_MP_TEXT_FIELD("NotMPTextField",R.string.error_not_mp_text_field),
    NOT_CVV_INVALID("CvvInvalid",R.string.invalid_cvv),
    WRONG_EXPIRY_DATE("WrongExpiryDate",R.string.error_wrong_expiry_date),
    CHECKBOX_NOT_SELECTED("CheckboxNotSelected",R.string.error_checkbox_not_selected),
    DEFAULT("Default", R.string.error_not_success);
    companion object{
        /**
         * An unmatched or null code falls back to DEFAULT's message, so the result is null only
         * when context is null. For example, "CvvInvalid" resolves R.string.invalid_cvv, while
         * "cvvinvalid" gets the DEFAULT text.
         */
        fun getErrorMessageByErrorCode(context: Context?,errorCode: String?): String?{
            val error=MpOfflineErrorType.values().find { it.errorCode==errorCode }
            return context?.getString(error?.message ?: DEFAULT.message)
        }
    }
}
