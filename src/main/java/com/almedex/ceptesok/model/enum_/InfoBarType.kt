/*
 * Two info bar styles, each pairing a main color resource with a lighter one.
 */
package com.almedex.ceptesok.model.enum_

import androidx.annotation.ColorRes
import com.almedex.ceptesok.R

sealed class InfoBarType(@ColorRes val mainColor: Int, @ColorRes val lightColor: Int) {
    object INFO : InfoBarType(R.color.blue, R.color.light_blue)
    object ERROR : InfoBarType(R.color.error, R.color.light_red)
}
