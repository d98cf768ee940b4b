package app.dialog

import app.actions.WideDialogFragment
import app.ui.util.styleDropshippingBadge
import com.almedex.ceptesok.databinding.DialogProgressBinding

/**
 * Non-cancelable loading dialog showing a progress icon together with
 * an animation.
 */
class LoadingDialog(
) : WideDialogFragment<DialogProgressBinding>() {


    override fun prepareUI() {
        super.prepareUI()
        // Back presses and outside taps cannot close it; it has to be dismissed from code.
        isCancelable = false
        binding.flProgress.styleDropshippingBadge(
            binding.ivProgressIcon,
            binding.animationView,
        )
    }
}
