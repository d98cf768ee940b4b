package app.callback

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.account.CheckoutPaymentFragment2

/**
 * A Runnable posted to the main thread, built from an action id and its target: redraws a
 * drawable (17), shows the keyboard for a focused field (20), or refreshes the G2M payment page
 * after a page switch (25).
 */
class OfferPostAction(private val id: Int, private val target: Any) : Runnable {
    override fun run() {
        when (id) {
            17 -> (target as Drawable).invalidateSelf()
            20 -> (target as EditText).let {
                (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(it, 0)
            }
            25 -> (target as CheckoutPaymentFragment2).prepareUI()
            else -> throw IllegalArgumentException("unknown action $id")
        }
    }
}
