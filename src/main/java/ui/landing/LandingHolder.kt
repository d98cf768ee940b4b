package ui.landing

import android.content.res.Resources
import androidx.core.view.isVisible
import com.almedex.ceptesok.databinding.FragmentLandingBinding

class LandingHolder(
    val binding: FragmentLandingBinding,
    val resources: Resources,
    val isViewReady: () -> Boolean
) {
    /**
     * Starts null, so users must handle no animator being set.
     */
    var cardController: LandingCardAnimator? = null

    /** Shows the wallet card's logged-in face in place of the logged-out one. */
    fun switchToLoggedIn() {
        binding.clWinCardLoggedIn.root.isVisible = true
        binding.clWinCardLoggedOut.isVisible = false
    }
}
