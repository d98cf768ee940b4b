/*
 * Reformats a DefaultDateEditText on each edit. It takes the field's digits, inserts separators at
 * the first separator index and, for DDMMyyyy, also at the second, writes the result back with the
 * caret at the end, and notifies the field. All state lives on the edit text: suppressChange
 * guards the watcher's own setText calls, and a pending restoreText replaces insertions.
 */
package com.almedex.ceptesok.view.widget

import android.text.Editable
import android.text.TextWatcher

internal class DefaultDateEditTextWatcher(
    private val editText: DefaultDateEditText
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        // Our own setText below fires this callback again; the flag skips exactly that one nested
        // call and is cleared so the next user edit is handled.
        if (editText.suppressChange) {
            editText.suppressChange = false
            return
        }

        var digitsOnly = editText.rawDigits()
        val formatted = editText.formatDigits(digitsOnly)
        digitsOnly = formatted
        
        val pendingRestore = editText.restoreText
        // When restoreText is pending and the edit added characters (before < count), the text is
        // replaced by the saved value rather than formatted, and the pending value is consumed.
        if (pendingRestore != null && before < count) {
            editText.suppressChange = true
            editText.setText(pendingRestore)
            editText.setSelection(editText.text?.length ?: 0)
            editText.restoreText = null
            return
        }

        editText.clearError(null, null)

        var finalText = digitsOnly
        finalText = editText.applyMask(finalText, editText.firstSeparatorIndex, start, before)
        if (editText.dateFormat == DefaultDateEditText.DateFormatType.DDMMyyyy) {
            finalText = editText.applyMask(finalText, editText.secondSeparatorIndex, start, before)
        }

        // Set before setText so the re-entrant callback returns early instead of formatting the
        // already formatted text again.
        editText.suppressChange = true
        editText.setText(finalText)
        editText.setSelection(editText.text?.length ?: 0)
        editText.notifyChanged(finalText)
    }

    override fun afterTextChanged(text: Editable) = Unit
}
