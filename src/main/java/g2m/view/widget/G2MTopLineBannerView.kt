/*
 * Shows one banner image in a card and hides the card when there is no banner. setBanner stores
 * the banner and defers the image load and visibility change to a posted runnable. A tap on the
 * card turns the stored banner into a promotion, records it with PromotionManager and
 * AnalyticsTracker, then passes the banner's url to DeeplinkHandler.
 */
package g2m.view.widget

import app.repository.AnalyticsTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.actions.BaseActivity
import com.almedex.ceptesok.databinding.G2mTopLineBannerViewBinding
import com.almedex.ceptesok.model.entity.TopLineBanner
import app.cart.DeeplinkHandler
import app.ui.util.loadImage
import app.ui.util.setOnClick
import g2m.model.entity.toG2MImage
import app.checkout.PromotionManager

class G2MTopLineBannerView (context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), View.OnClickListener{
    var clickCallback :BaseActivity<*>?=null
    private var banner: TopLineBanner? = null
    private lateinit var mBinding: G2mTopLineBannerViewBinding

    init {
        mBinding = G2mTopLineBannerViewBinding.inflate(LayoutInflater.from(context), this)
        mBinding.cvTopLineBanner.setOnClick(this)
    }

    fun setBanner(banner: TopLineBanner?) {
        this.banner = banner
        // The runnable reads this.banner when it runs, so several calls made before it runs all
        // show the latest banner.
        post {
            val item = this.banner
            if (item != null) {
                // The first image is requested at width 692 with fit; a missing image list passes
                // null to loadImage.
                mBinding.ivTopLineBanner.loadImage(item.images?.firstOrNull()?.toG2MImage()?.getResizableImageUrlWithFit(692))

                mBinding.cvTopLineBanner.visibility = View.VISIBLE
            } else {
                mBinding.cvTopLineBanner.visibility = View.GONE
            }
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            // Acts only when clickCallback is set. The promotion is stored at position 0 before it
            // is tracked as selected and the link is handled.
            mBinding.cvTopLineBanner -> if (clickCallback != null) {
                val promotion = banner?.convertToPromotion()

                PromotionManager.getInstance().setPromotion(promotion, 0)

                AnalyticsTracker.getInstance().trackPromotionView(promotion, 0, selectFlag = true)
                DeeplinkHandler.getInstance().handleLink(banner?.url)
            }

            else -> {}
        }
    }

}
