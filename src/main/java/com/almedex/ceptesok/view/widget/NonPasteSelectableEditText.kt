/*
 * Keeps the caret pinned at the end of the text and blocks paste, so text can only be typed or
 * deleted at the end. Long press is off, any selection collapses to the end, and the selection
 * action mode gets an EmptyActionModeCallback.
 */
package com.almedex.ceptesok.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class NonPasteSelectableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatEditText(context, attrs) {

    init {
        isLongClickable = false
        setTextIsSelectable(false)
        customSelectionActionModeCallback = EmptyActionModeCallback()
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val textLength = text?.length ?: 0
        // A tap placing the caret at 2 in "12345" is pushed back to 5. Once the caret is at the
        // end, the check stops the correction from repeating.
        if (selStart != textLength || selEnd != textLength) {
            setSelection(textLength)
        }
        super.onSelectionChanged(selStart, selEnd)
    }

    override fun setSelection(index: Int) {
        val textLength = text?.length ?: 0
        super.setSelection(textLength)
    }

    override fun setSelection(start: Int, stop: Int) {
        val textLength = text?.length ?: 0
        super.setSelection(textLength, textLength)
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        return when (id) {
            // Returning false for both paste ids drops the action and leaves the text unchanged.
            android.R.id.paste, android.R.id.pasteAsPlainText -> false
            else -> super.onTextContextMenuItem(id)
        }
    }
}
