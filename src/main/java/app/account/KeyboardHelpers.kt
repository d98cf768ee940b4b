package app.account

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Focuses the view and opens the soft keyboard for it. */
fun requestFocusAndShowKeyboard(view: View) {
    view.requestFocus()
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
