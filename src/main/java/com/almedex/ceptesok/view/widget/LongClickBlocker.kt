package com.almedex.ceptesok.view.widget

import android.view.View

/** Consumes every long click (web views: no text selection or link menu on long press). */
class LongClickBlocker(val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean = true
}
