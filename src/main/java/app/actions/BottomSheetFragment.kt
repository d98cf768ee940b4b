/*
 * Shows the fragment as a Material bottom sheet that opens fully expanded and skips the collapsed
 * state. If a subclass returns a ratio, the sheet is sized to that fraction of the usable screen
 * height. onCreateDialog builds the dialog and configures the sheet in its show listener, which
 * calls setBottomSheetHeight.
 */
package app.actions

import androidx.viewbinding.ViewBinding
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsets
import android.view.WindowMetrics
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.Dialog
import com.almedex.ceptesok.R

open class BottomSheetFragment<T : ViewBinding> : BaseBottomSheetFragment<T>() {

    /**
     * Returning null keeps the sheet's layout height unchanged.
     */
    open fun getBottomSheetHeightRatio(): Float? = null

    override fun getTheme(): Int = 2131951915

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogLocal = BottomSheetDialog(requireContext(), theme)

        // Setup runs when the dialog is shown, looking the sheet up by design_bottom_sheet; if it
        // isn't found, nothing is changed.
        dialogLocal.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.skipCollapsed = true
                behavior.isDraggable = true

                getBottomSheetHeightRatio()?.let { ratio ->
                    setBottomSheetHeight(sheet, ratio)
                }

                // The expand is posted so it runs after the height change has been queued for
                // layout.
                sheet.post {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        return dialogLocal
    }

    /**
     * Sets the bottom sheet height to a ratio of the screen height.
     *
     * @param layout The bottom sheet view.
     * @param ratio The ratio of the screen height to use.
     */
    private fun setBottomSheetHeight(layout: View, ratio: Float) {
        val params = layout.layoutParams
        val activity = requireActivity()
        val height: Int

        // Example on API 30+: bounds of 2400 with insets of 100 top and 150 bottom give 2150, and
        // ratio 0.5 gives 1075 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = activity.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            height = windowMetrics.bounds.height() - (insets.top + insets.bottom)
        } else {
            val outMetrics = DisplayMetrics()

            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(outMetrics)
            val screenHeight = outMetrics.heightPixels

            val resourceId = activity.resources.getIdentifier (
                "status_bar_height",
                "dimen",
                "android"
            )
            // Example on the older path: a 2340 px display with a 96 px status bar gives 2244, and
            // ratio 0.8 gives 1795.2, truncated to 1795. A missing dimen counts as 0.
            val statusBarHeight = if (resourceId > 0) {
                activity.resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
           height = screenHeight - statusBarHeight
        }

        // The ratio is not clamped, so a value above 1 makes the sheet taller than the usable
        // height.
        params.height = (height * ratio).toInt()
        layout.layoutParams = params
    }
}
