package com.almedex.ceptesok.view.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A date field that takes digits only and puts the separators in as the user types
 * (DefaultDateEditTextWatcher): "dd.MM.yyyy" or, for card expiry, "MM/yy".
 */
class DefaultDateEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextInputEditText(context, attrs) {

    enum class DateFormatType(val pattern: String, val separator: Char) {
        DDMMyyyy("dd.MM.yyyy", '.'),
        MMyy("MM/yy", '/'),
    }

    var dateFormat: DateFormatType = DateFormatType.DDMMyyyy
        set(value) {
            field = value
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(value.pattern.length))
        }

    /** Index of the first separator ("dd." / "MM/"). */
    val firstSeparatorIndex: Int get() = 2

    /** Index of the second separator ("dd.MM."); only the day format has one. */
    val secondSeparatorIndex: Int get() = 5

    /** Set around the watcher's own setText so that it does not format twice. */
    var suppressChange = false

    /** Text to put back on the next typed character (set by callers that reject an input). */
    var restoreText: String? = null

    var onDateChanged: ((String) -> Unit)? = null

    /** The formatting watcher; it is installed once, in init. */
    val textWatcher: TextWatcher = DefaultDateEditTextWatcher(this)
    private var textWatcherAdded = false

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        dateFormat = DateFormatType.DDMMyyyy
        addTextChangedListener(textWatcher)
    }

    /** Adding textWatcher a second time would format every change twice, so that is skipped. */
    override fun addTextChangedListener(watcher: TextWatcher?) {
        if (watcher === textWatcher) {
            if (textWatcherAdded) return
            textWatcherAdded = true
        }
        super.addTextChangedListener(watcher)
    }

    /** dd.MM.yyyy: a real date. MM/yy (card expiry): month 1-12, not before the current month. */
    fun isDateValid(): Boolean {
        if (dateFormat == DateFormatType.DDMMyyyy) return getDate() != null
        val value = text?.toString().orEmpty()
        if (value.length != dateFormat.pattern.length) return false
        val month = value.substring(0, 2).toIntOrNull() ?: return false
        val year = value.substring(3, 5).toIntOrNull() ?: return false
        if (month !in 1..12) return false
        val now = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR) % 100
        return year > currentYear || (year == currentYear && month >= now.get(Calendar.MONTH) + 1)
    }

    fun isValid(): Boolean = isDateValid()

    fun rawDigits(): String = text?.filter { it.isDigit() }?.toString().orEmpty()

    /** Drops digits beyond what the format holds. */
    fun formatDigits(digits: String): String =
        digits.take(dateFormat.pattern.count { it.isLetter() })

    /** Puts the separator at separatorIndex when more text follows it. */
    fun applyMask(text: String, separatorIndex: Int, start: Int, before: Int): String =
        if (text.length > separatorIndex && text[separatorIndex] != dateFormat.separator) {
            text.substring(0, separatorIndex) + dateFormat.separator + text.substring(separatorIndex)
        } else {
            text
        }

    /** Clears the error of the surrounding TextInputLayout (or of inputLayout when given). */
    fun clearError(inputLayout: TextInputLayout?, helperText: String?) {
        val layout = inputLayout ?: parent?.parent as? TextInputLayout
        layout?.error = null
        layout?.helperText = helperText
        error = null
    }

    fun notifyChanged(text: String) {
        onDateChanged?.invoke(text)
    }

    /** The entered date in epoch milliseconds, or null while it is incomplete or invalid. */
    fun getDate(): Long? {
        val value = text?.toString().orEmpty()
        if (value.length != dateFormat.pattern.length) return null
        return runCatching {
            SimpleDateFormat(dateFormat.pattern, Locale.getDefault()).apply { isLenient = false }.parse(value)?.time
        }.getOrNull()
    }

    fun setDate(millis: Long?) {
        suppressChange = true
        setText(millis?.let { SimpleDateFormat(dateFormat.pattern, Locale.getDefault()).format(it) }.orEmpty())
    }
}
