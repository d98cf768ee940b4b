/*
 * Shows a promotion detail's text in a single text view. The text is set when the layout becomes
 * ready, and also after setPromotionDetail, through a runnable posted to the view so the update
 * runs later on the UI thread.
 */
package app.cart2

import android.content.Context
import app.ui.base.BaseLayout
import com.almedex.ceptesok.databinding.LayoutCampaignInfoListItemBinding
import com.almedex.ceptesok.model.entity.PromotionDetail

class PromotionDetailHolder(context: Context) : BaseLayout<LayoutCampaignInfoListItemBinding>(context) {
    @JvmField
    var promotionDetail: PromotionDetail? = null

    fun setPromotionDetail(promotionDetail: PromotionDetail) {
        this.promotionDetail = promotionDetail
        post { bindPromotionText() }
    }

    fun bindPromotionText() {
        binding.tvPromotionInfo.text = promotionDetail?.text
    }

    override fun onLayoutReady() {
        binding.tvPromotionInfo.text = promotionDetail?.text
    }
}
