package com.huawei.hms.maps

import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Small text helpers of the app that the minifier placed under this package name; they have
 * nothing to do with Huawei maps.
 */
object a_2 {
    /** Sets the text color from a color resource. */
    @JvmStatic
    fun p(textView: TextView, colorRes: Int) {
        textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
    }

    /** Joins two strings: i("27", "12") is "2712". */
    @JvmStatic
    fun i(first: String?, second: String?): String = first + second

    /** Joins a number and a string: e(12, "?") is "12?". */
    @JvmStatic
    fun e(number: Int, suffix: String?): String = number.toString() + suffix
}
