/*
 * Shows one campaign card with its title, description and first image, and opens the campaign URL
 * when the detail button is tapped. bindContent must be called after campaign is set, and it
 * leaves the views unchanged if campaign is null. In the G2M app type the link goes through
 * DeeplinkHandler; otherwise it goes through DeeplinkRouter.
 */
package app.cart2

import android.content.Context
import android.view.View
import app.cart.DeeplinkHandler
import app.checkout.DeeplinkRouter
import com.almedex.ceptesok.App
import com.almedex.ceptesok.model.enum_.AppType
import app.ui.base.BaseLayout
import app.ui.util.loadImage
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.LayoutCampaignListItemBinding
import com.almedex.ceptesok.model.entity.Campaign

class CampaignItemHolder(context: Context) : BaseLayout<LayoutCampaignListItemBinding>(context), View.OnClickListener {
    var campaign: Campaign? = null

    override fun onSetupViews() {
        binding.btnCampaignDetail.setOnClick(this)
    }

    fun bindContent() {
        binding.apply {
            campaign?.also {
                tvCampaignName.text = it.title
                tvCampaignDescription.text = it.description
                // Only the first image is shown, requested at a width of 540 using the fit variant
                // of the resizable URL.
                ivCampaign.loadImage(it.images?.firstOrNull()?.getResizableImageUrlWithFit(540))
            }
        }
    }

    override fun onClick(v: View?) {
        binding.apply {
            when(v) {
                // The campaign URL goes to the mode's link handler even when it is null.
                btnCampaignDetail -> if (App.getInstance().appType == AppType.G2M) DeeplinkHandler.getInstance().handleLink(campaign?.campaignUrl)
                    else DeeplinkRouter.instance.handleUri(campaign?.campaignUrl)
            }
        }
    }
}
