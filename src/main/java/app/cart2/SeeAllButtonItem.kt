/*
 * Shows a "see all" tile that, when tapped, records a promotion event unless trackingDisabled is
 * set, then routes actionUrl through the deeplink router. Its height comes from itemHeight. That
 * value is applied both in onLayoutReady and after setMHeight, so the height sticks whether it is
 * set before or after layout.
 */
package app.cart2

import android.content.Context
import android.view.View
import app.checkout.DeeplinkRouter
import app.repository.AnalyticsTracker
import app.ui.base.BaseLayout
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.LayoutHorizontalProductListSeeAllButtonBinding
import com.almedex.ceptesok.model.entity.Promotion

class SeeAllButtonItem(context: Context) : BaseLayout<LayoutHorizontalProductListSeeAllButtonBinding>(context), View.OnClickListener {
    var actionUrl: String? = null
    var itemHeight: Int? = null
    var promotion: Promotion? = null
    /**
     * Passed to the tracker along with promotion. It defaults to 0, not null.
     */
    var position: Int? = 0
    var trackingDisabled: Boolean = false

    override fun onSetupViews() {
        binding.llSeeAll.setOnClick(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.llSeeAll) {
            if (!this.trackingDisabled) {
                AnalyticsTracker.getInstance().trackPromotionView(promotion, position, null, false)
            }
            DeeplinkRouter.getInstance().handleUri(actionUrl);
        }
    }

    override fun onLayoutReady() {
        applyHeight()
    }

    fun setMHeight(height: Int) {
        this.itemHeight = height
        // The value is stored first, so onLayoutReady can apply it if layout has not happened yet.
        // The posted call applies it to a view that is already laid out.
        post(Runnable { applyHeight() })
    }

    fun applyHeight() {
        // A null itemHeight leaves the current layout height unchanged.
        itemHeight?.let {
            layoutParams.height = it
        }
    }

}
