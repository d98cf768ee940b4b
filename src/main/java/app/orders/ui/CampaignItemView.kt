/*
 * Shows one campaign card. setData fills the name, description and image from campaign, which must
 * be set first, and the detail button hands campaignUrl to DeeplinkHandler.
 */
package app.orders.ui

import android.content.Context
import android.view.View
import app.cart.DeeplinkHandler
import app.ui.base.BaseLayout
import app.ui.util.loadImage
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.LayoutG2mCampaignListItemBinding
import com.almedex.ceptesok.model.entity.Campaign
import g2m.model.entity.toG2MImage

class CampaignItemView(context: Context) : BaseLayout<LayoutG2mCampaignListItemBinding>(context), View.OnClickListener {
    var campaign: Campaign? = null

    override fun onSetupViews() {
        binding.btnCampaignDetail.setOnClick(this)
    }

    override fun onClick(view: View) {
        if (view == binding.btnCampaignDetail) {
            DeeplinkHandler.getInstance().handleLink(campaign?.campaignUrl)
        }
    }

    fun setData() {
        // When campaign is null, setData changes nothing and the views keep what they showed
        // before.
        campaign?.let {
            binding.tvCampaignName.text = it.title
            binding.tvCampaignDescription.text = it.description
            // Only the first image is used, and its URL is sized to 540.
            binding.ivCampaign.loadImage(it.images?.firstOrNull()?.toG2MImage()?.getResizableImageUrlWithFit(540))
        }
    }
}
