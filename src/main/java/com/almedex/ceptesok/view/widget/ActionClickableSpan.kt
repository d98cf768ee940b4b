/*
 * Turns a no-argument lambda into a ClickableSpan, so a tap on the spanned text just runs it.
 */
package com.almedex.ceptesok.view.widget

import android.text.style.ClickableSpan
import android.view.View

internal class ActionClickableSpan(private val action: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        action()
    }
}
