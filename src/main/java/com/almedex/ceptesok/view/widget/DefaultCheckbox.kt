/*
 * An image view that works as a checkbox by switching between a checked and an unchecked drawable.
 * It registers its own click handler with the superclass, which flips the state, redraws the
 * image, notifies the change listener and then forwards the click to any listener the caller set.
 * Overriding setOnClickListener keeps callers from replacing that internal toggle.
 */
package com.almedex.ceptesok.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.almedex.ceptesok.R

class DefaultCheckbox(context: Context, attributeSet: AttributeSet) : AppCompatImageView(context, attributeSet) {

    fun interface CheckedChangeListener {
        fun onCheckedChange(checkbox: DefaultCheckbox, checked: Boolean)
    }

    private var checkedChangeListener: CheckedChangeListener? = null

    /**
     * These are the default drawables. Attributes 0 and 1 can replace them.
     */
    private var checkedResId = 2131231034
    private var uncheckedResId = 2131231037
    var checked = false
        private set

    // Property form of checked / setCheckState for callers that assign the state
    var checkState: Boolean?
        @JvmName("checkStateValue") get() = checked
        @JvmName("assignCheckState") set(value) = setCheckState(value)

    private var clickListener: View.OnClickListener? = null

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.DefaultCheckbox).apply {
            checkedResId = getResourceId(0, 2131231034)
            uncheckedResId = getResourceId(1, 2131231037)
            recycle()
        }
        updateImage()
        // This is the only listener given to the superclass. Callers' listeners are stored in
        // clickListener and called after the toggle.
        super.setOnClickListener {
            checked = !checked
            updateImage()
            checkedChangeListener?.onCheckedChange(this, checked)
            clickListener?.onClick(it)
        }
    }

    /**
     * Storing the listener here, without calling super, keeps the internal toggle handler
     * registered.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    private fun updateImage() {
        setImageDrawable(context.getDrawable(if (checked) checkedResId else uncheckedResId))
    }

    /**
     * Null counts as unchecked. The listener fires here even if the state is unchanged, as it
     * does on a click.
     */
    fun setCheckState(checked: Boolean?) {
        this.checked = checked ?: false
        // A null state is reported as false, matching the stored state.
        checkedChangeListener?.onCheckedChange(this, checked == true)
        updateImage()
    }

    fun setClickableState(clickable: Boolean) {
        isClickable = clickable
    }

    fun setOnCheckedChangeListener(listener: CheckedChangeListener?) {
        checkedChangeListener = listener
    }
}
