/*
 * Switch that, on construction, sets its own track and thumb drawables and a transparent
 * background, leaving all other behavior to SwitchCompat.
 */
package com.almedex.ceptesok.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.almedex.ceptesok.R

class DefaultSwitchButton(
    context: Context,
    attrs: AttributeSet,
) : SwitchCompat(context, attrs) {

    init {
        trackDrawable = context.getDrawable(R.drawable.back_switch_designation_track_default)
        thumbDrawable = context.getDrawable(R.drawable.back_switch_designation_thumb_default)

        setBackgroundColor(context.getColor(R.color.transparent))
    }
}
