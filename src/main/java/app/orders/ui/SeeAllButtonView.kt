/*
 * A "see all" button that reports a promotion view to analytics unless skipTracking is set, then
 * passes analyticsSource to the deep link handler. A fixed height set through setMHeight is
 * stored, applied from a posted call, and applied again in onLayoutReady.
 */
package app.orders.ui

import android.content.Context
import android.view.View
import app.repository.AnalyticsTracker
import app.cart.DeeplinkHandler
import app.ui.base.BaseLayout
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.LayoutHorizontalProductListSeeAllButtonBinding
import com.almedex.ceptesok.model.entity.Promotion

class SeeAllButtonView(context: Context) : BaseLayout<LayoutHorizontalProductListSeeAllButtonBinding>(context), View.OnClickListener {

    var analyticsSource: String? = null
    var promotion: Promotion? = null
    /**
     * Position reported with the promotion; it starts at 0, not null.
     */
    var position: Int? = 0

    private var height: Int? = null

    /**
     * When set, clicking the button doesn't track the promotion.
     */
    var skipTracking = false

    fun setMHeight(height: Int) {
        this.height = height
        post { applyHeight() }
    }

    private fun applyHeight() {
        // Does nothing until setMHeight has stored a height; the value is written into the
        // existing layoutParams.
        height?.let { layoutParams.height = it }
    }

    // ------------------------------------------------------------------------
    //  Listeners & Callbacks
    // ------------------------------------------------------------------------

    override fun onClick(v: View?) {
        // Only clicks on llSeeAll act, and onSetupViews registers this listener on that view
        // alone.
        if (v == binding.llSeeAll) {
            // Tracking
            if (!skipTracking) {
                AnalyticsTracker.instance.trackPromotionView(
                    promotion,
                    position
                )
            }

            // Open the link
            DeeplinkHandler.getInstance().handleLink(analyticsSource)
        }
    }

    // ------------------------------------------------------------------------
    //  Setup
    // ------------------------------------------------------------------------

    override fun onSetupViews() {
        binding.llSeeAll.setOnClick(this)
    }

    override fun onLayoutReady() {
        applyHeight()
    }
}
