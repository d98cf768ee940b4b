/*
 * Shows a single image banner card from a TopLineBanner and routes its URL through DeeplinkRouter
 * when tapped. Assigning banner runs the companion setBanner, which loads the first image or hides
 * the card for null. A tap stores the promotion in PromotionManager, reports it to
 * AnalyticsTracker, then hands the URL to the router, in that order, with index 0 each time.
 */
package com.almedex.ceptesok.view.widget

import app.repository.AnalyticsTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.actions.BaseActivity
import com.almedex.ceptesok.databinding.TopLineBannerViewBinding
import com.almedex.ceptesok.model.entity.TopLineBanner
import com.almedex.ceptesok.model.enum_.PromotionFieldType
import app.checkout.DeeplinkRouter
import app.checkout.PromotionManager
import app.ui.util.loadImage
import app.ui.util.setOnClick

class TopLineBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), View.OnClickListener {

    private val mBinding = TopLineBannerViewBinding.inflate(LayoutInflater.from(context), this)

    var banner: TopLineBanner? = null
        set(value) {
            field = value
            // Every assignment, null included, re-renders the card.
            setBanner(this)
        }

    var hostActivity: BaseActivity<*>? = null

    init {
        mBinding.cvTopLineBanner.setOnClick(this)
    }

    override fun onClick(v: View?) {
        // Clicks do nothing while hostActivity is null; no promotion is stored, tracked or routed.
        hostActivity ?: return
        if (v == mBinding.cvTopLineBanner) {
            val promotion = banner?.convertToPromotion()
            // The promotion is stored before tracking and routing, so it is already set when the
            // URL is handled.
            PromotionManager.Provider.getInstance().setPromotion(promotion, 0)
            AnalyticsTracker.Holder.instance
                .trackPromotionView(promotion, 0, promotionType = PromotionFieldType.TOP_LINE_BANNER.value)
            DeeplinkRouter.Holder.getInstance().handleUri(banner?.url)
        }
    }

    companion object {

        @JvmStatic
        fun setBanner(view: TopLineBannerView) = with(view.mBinding) {
            val b = view.banner

            if (b != null) {
                // Only the first image is loaded, through getResizableImageUrlWithFit with 692. A
                // banner without images still makes the card visible.
                ivTopLineBanner.loadImage(b.images?.firstOrNull()?.getResizableImageUrlWithFit(692))
                cvTopLineBanner.visibility = View.VISIBLE
            } else {
                cvTopLineBanner.visibility = View.GONE
            }
        }
    }
}
