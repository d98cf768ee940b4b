/*
 * Text input that rewrites any lowercase letter to uppercase as the user types. The view registers
 * itself as its own TextWatcher. afterTextChanged replaces the whole text with its uppercase form
 * and moves the caret to the end.
 */
package com.almedex.ceptesok.view.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import java.util.Locale

class UppercaseEditText(
    context: Context,
    attrs: AttributeSet?
) : TextInputEditText(
    context, attrs
), TextWatcher {

    init {
        addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        val originalString = editable.toString()
        // Blank text is left alone. The loop only looks for a lowercase letter and exits after the
        // first rewrite.
        if (!originalString.isBlank()) {
            for (element in originalString) {
                // Check if character is a lowercase letter
                if (Character.isLowerCase(element)) {
                    // Locale.ROOT keeps the mapping independent of the device language, so "i"
                    // always becomes "I".
                    val upperCaseText = originalString.uppercase(Locale.ROOT)

                    // Remove listener to prevent infinite loops
                    removeTextChangedListener(this)

                    // Change editText's value
                    setText(upperCaseText)

                    // Add listener again
                    addTextChangedListener(this)

                    // Set cursor to end
                    setSelection(upperCaseText.length)
                    return
                }
            }
        }
    }
}
