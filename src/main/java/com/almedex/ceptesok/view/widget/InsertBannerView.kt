/*
 * Shows one promotional banner card from an InsertBanner and opens its URL when tapped. Assigning
 * banner runs the companion setBanner. setBanner either fills the title, colors, image and border,
 * or hides the card when the banner is null. A tap reports the promotion to AnalyticsTracker and
 * then opens the link, but only once hostActivity has been set. position is used both as the
 * tracked index and inside the promotion type.
 */
package com.almedex.ceptesok.view.widget

import app.repository.AnalyticsTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.actions.BaseActivity
import com.almedex.ceptesok.databinding.InsertBannerViewBinding
import com.almedex.ceptesok.model.entity.InsertBanner
import com.almedex.ceptesok.model.enum_.PromotionFieldType
import app.ui.util.openWebUrl
import app.ui.util.loadImage
import app.ui.util.parseColorSafe
import app.ui.util.setOnClick

class InsertBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), View.OnClickListener {

    private val mBinding = InsertBannerViewBinding.inflate(LayoutInflater.from(context), this)

    var hostActivity: BaseActivity<*>? = null
    var position: Int = 0

    var banner: InsertBanner? = null
        set(value) {
            field = value
            // Every assignment, null included, re-renders the card, so callers need no separate
            // refresh.
            setBanner(this)
        }

    init {
        mBinding.cvInsertBanner.setOnClick(this)
    }

    override fun onClick(v: View?) {
        // While hostActivity is null, taps return here before any tracking or navigation.
        val activity = hostActivity ?: return
        if (v == mBinding.cvInsertBanner) {
            val promotion = banner?.convertToPromotion()
            // The same position is sent as the index and folded into the promotion type through
            // valueWithIndex.
            AnalyticsTracker.Holder.instance.trackPromotionView(
                promotion = promotion,
                index = position,
                selectFlag = true,
                promotionType = PromotionFieldType.MAIN_PAGE_DUAL_BANNERS.valueWithIndex(position)
            )
            activity.openWebUrl(banner?.url)
        }
    }

    companion object {

        @JvmStatic
        fun setBanner(view: InsertBannerView) = with(view.mBinding) {
            val b = view.banner
            if (b != null) {
                // Each space becomes a line break, so "Big Sale" renders on two lines.
                tvInsertBanner.text = b.title?.replace(" ", "\n")
                tvInsertBanner.setTextColor(view.context.parseColorSafe(b.textColor))
                cvInsertBanner.setCardBackgroundColor(view.context.parseColorSafe(b.backgroundColor))
                // Only the first image is used, requested through getResizableImageUrlWithFit with
                // 346.
                ivInsertBanner.loadImage(b.images?.firstOrNull()?.getResizableImageUrlWithFit(346))
                cvInsertBanner.strokeColor = view.context.parseColorSafe(b.borderColor)
                cvInsertBanner.visibility = View.VISIBLE
            } else {
                cvInsertBanner.visibility = View.GONE
            }
        }
    }
}
