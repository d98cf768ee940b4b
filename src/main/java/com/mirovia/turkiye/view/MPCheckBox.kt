/*
 * An AppCompatCheckBox that accepts changes to its checked state from a real touch, or from
 * setChecked called directly by one of a short list of class names. A touch listener records
 * whether the latest touch event was ACTION_UP. performClick and toggle check that flag, while
 * setChecked reads its caller's class from a fresh stack trace. A refused call is logged through
 * Loggable with MPError.RestrictedMethod and leaves the state unchanged instead of throwing.
 */
package com.mirovia.turkiye.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatCheckBox
import app.integration.Result
import com.mirovia.turkiye.enums.MPError
import com.mirovia.turkiye.mp.Loggable

@SuppressLint("ClickableViewAccessibility")
class MPCheckBox : AppCompatCheckBox {

    /**
     * True only while the most recent touch event was ACTION_UP; the ACTION_DOWN of the next
     * gesture resets it.
     */
    private var isUserInteraction: Boolean = false

    companion object {
        // Classes allowed to call setChecked
        private val constClassName = arrayOf(
            "android.widget.CompoundButton",
            "androidx.appcompat.widget.AppCompatCheckBox",
            "com.mirovia.turkiye.view.SecureCheckBox",
            "com.mirovia.turkiye.view.MPCheckBox",
        )
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        // Only a touch that ends with ACTION_UP counts as user interaction
        this.setOnTouchListener { _, event ->
            if  (event.action == MotionEvent.ACTION_UP){
                isUserInteraction = true
            }else{
                isUserInteraction = false
            }

            // Returning false leaves the event unconsumed, so the normal click handling still runs
            // and calls performClick after ACTION_UP.
            false
        }
    }

    override fun performClick(): Boolean {
        return if (isUserInteraction){
            super.performClick()
        }else{
            Loggable.pushLog(Result.errorMessage(MPError.RestrictedMethod,"[performClick]"))
            false
        }
    }

    override fun setChecked(checked: Boolean) {

        // Index 1 is the frame that called setChecked, because index 0 is setChecked itself.
        Loggable.pushLog(Throwable().stackTrace[1].className)

        val allowedClasses = constClassName

        // The direct caller must be one of the allowed classes
        val callerClass = Throwable().stackTrace[1].className
        for (allowed in allowedClasses) {
            // The match ignores case; a tap reaches here through CompoundButton.toggle, so the
            // caller is android.widget.CompoundButton and passes.
            if (callerClass.equals(allowed, ignoreCase = true)) {
                super.setChecked(checked)
                return
            }
        }
        Loggable.pushLog(Result.errorMessage(MPError.RestrictedMethod,"[SetChecked]"))
    }
    override fun toggle() {
        if (isUserInteraction){
            super.toggle()
        }else{
            Loggable.pushLog(Result.errorMessage(MPError.RestrictedMethod,"[toggle]"))
        }

    }


}
