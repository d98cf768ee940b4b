package ui.landing

import android.content.res.Resources
import app.campaigns.LandingFragmentAction
import com.almedex.ceptesok.databinding.FragmentLandingBinding

class LandingHolder(
    val binding: FragmentLandingBinding,
    val resources: Resources,
    val dataSource: LandingFragmentAction
) {
    /**
     * Starts null, so users must handle no animator being set.
     */
    var cardController: LandingCardAnimator? = null
}
