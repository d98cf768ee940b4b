/*
 * Makes the dialog window background transparent on creation and sets the window width to 90% of
 * the screen width on each start.
 */
package app.actions

import androidx.viewbinding.ViewBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager

/**
 * Base for wide dialogs with transparent background.
 *
 * @param T Type of binding class.
 */
open class WideDialogFragment<T : ViewBinding>() : BaseDialogFragment<T>() {

    override fun onCreated() {
        super.onCreated()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStarted() {
        super.onStarted()
        val window: Window? = dialog?.window
        if (window != null) {
            val layoutParams: WindowManager.LayoutParams = window.attributes
            val displayMetrics = resources.displayMetrics
            // Example: a 1080 px wide display gives 972 px, and the height is left as it is.
            layoutParams.width = (displayMetrics.widthPixels * 0.9).toInt()
            window.attributes = layoutParams
        }
    }
}
