/*
 * Radio button whose tint follows its checked state: it listens to itself, records the new state,
 * forwards it to an optional outside listener, then tints the button with the iron color when
 * unchecked or the chosen selected color when checked.
 */
package com.almedex.ceptesok.view.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatRadioButton
import com.almedex.ceptesok.R

class DefaultRadioButton(
    context: Context,
    attrs: AttributeSet,
) : AppCompatRadioButton(
    context,
    attrs,
),
    CompoundButton.OnCheckedChangeListener {

    private var checked: Boolean = false
    private var selectedColor: Int = R.color.red
    private var checkChangeListener: CompoundButton.OnCheckedChangeListener? = null

    init {
        // Because it registers itself here, callers must use setOnCheckChangeListener; the
        // platform setOnCheckedChangeListener would replace this listener and stop tint updates.
        setOnCheckedChangeListener(this)
        isChecked = false
        // Not clickable, so touches do not toggle it and its state is set from code.
        isClickable = false
        setBackgroundColor(context.getColor(R.color.transparent))
        updateButtonTint()
    }

    private fun updateButtonTint() {
        if (checked) {
            buttonTintList = ColorStateList.valueOf(context.getColor(selectedColor))
        } else {
            buttonTintList = ColorStateList.valueOf(context.getColor(R.color.iron))
        }
    }

    public override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        checked = isChecked
        checkChangeListener?.onCheckedChanged(buttonView, isChecked)
        updateButtonTint()
    }

    fun setOnCheckChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        checkChangeListener = listener
    }

    /**
     * Takes a color resource id, not a color value; the repaint is posted, so it runs on a later
     * pass of the view's message queue.
     */
    fun setSelectedRadioButtonColor(@ColorRes color: Int) {
        selectedColor = color
        post {
            updateButtonTint()
        }
    }
}
