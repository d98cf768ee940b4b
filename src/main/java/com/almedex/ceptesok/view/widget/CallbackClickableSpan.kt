/*
 * Runs the given lambda whenever the spanned text is clicked; the clicked view is not used.
 */
package com.almedex.ceptesok.view.widget

import android.text.style.ClickableSpan
import android.view.View

internal class CallbackClickableSpan(private val action: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        action()
    }
}
