/*
 * Shows a single-button alert dialog that the user cannot cancel. Callers fill the fields or chain
 * the with-named builders before it is shown. prepareUI hides each view whose value is missing and
 * fills in the rest. The OK button runs okAction and then dismisses. dismissAction is invoked only
 * from the dismissAllowingStateLoss override, after the superclass dismissal.
 */
package app.dialog

import android.view.View
import androidx.annotation.ColorRes
import app.actions.WideDialogFragment
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.DialogCardSavedAlertBinding

class CardSavedAlertDialog : WideDialogFragment<DialogCardSavedAlertBinding>(),
    View.OnClickListener {

    // --- Configuration -----------------------------------------------------

    var iconResId: Int? = null
    var title: String? = null
    var titleColor: Int? = null
    var message: String? = null
    var buttonText: String? = null

    var okAction: (() -> Unit)? = null
    var dismissAction: (() -> Unit)? = null

    /**
     * A null titleColor is replaced by a default colour resource, so after this call titleColor is
     * never null and prepareUI always applies a colour.
     */
    fun setTitle(title: String?, @ColorRes titleColor: Int?): CardSavedAlertDialog {
        this.title = title
        this.titleColor = titleColor ?: 2131100530
        return this
    }

    // Builder forms of the settings above, for chained set-up.
    @JvmName("withIconResId")
    fun setIconResId(iconResId: Int): CardSavedAlertDialog = apply { this.iconResId = iconResId }

    @JvmName("withMessage")
    fun setMessage(message: String?): CardSavedAlertDialog = apply { this.message = message }

    @JvmName("withButtonText")
    fun setButtonText(buttonText: String?): CardSavedAlertDialog = apply { this.buttonText = buttonText }

    @JvmName("withOkAction")
    fun setOkAction(okAction: (() -> Unit)?): CardSavedAlertDialog = apply { this.okAction = okAction }

    // --- View Lifecycle ------------------------------------------------------

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        dismissAction?.invoke()
    }

    override fun setListeners() {
        super.setListeners()
        binding.btnOk.setOnClick(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnOk -> {
                okAction?.invoke()
                // Dismisses after okAction, whether or not okAction was set.
                dismiss()
            }
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        // Dış alana veya geri tuşuna basarak kapatmayı iptal et.
        isCancelable = false

        binding.ivIcon.visibility = if (iconResId == null) View.GONE else View.VISIBLE
        // Visibility and content use the same blank check, so an empty or whitespace-only title is
        // both hidden and left uncopied.
        binding.tvTitle.visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvMessage.visibility = if (message.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.btnOk.visibility = if (buttonText.isNullOrBlank()) View.GONE else View.VISIBLE

        iconResId?.let { binding.ivIcon.setImageResource(it) }

        title.takeUnless { it.isNullOrBlank() }?.let { binding.tvTitle.text = it }
        // The value is resolved through the context, so titleColor must be a colour resource id,
        // not a packed colour value.
        titleColor?.let { binding.tvTitle.setTextColor(requireContext().getColor(it)) }

        message.takeUnless { it.isNullOrBlank() }?.let { binding.tvMessage.text = it }

        buttonText?.let { binding.btnOk.setText(it) }
    }
}
