/*
 * Lists a product's badge promotions in a bottom sheet with their count beside them; a campaign
 * click goes to a DispatchingCallback bound to this sheet.
 */
package app.addressdetail

import android.view.View
import app.actions.BottomSheetFragment
import app.adapter.CampaignAdapter
import app.callback.DispatchingCallback
import app.ui.util.onClick
import com.almedex.ceptesok.databinding.BottomSheetG2mProductCampaignsBinding
import com.almedex.ceptesok.model.entity.BadgePromotion

class ProductCampaignsSheet : BottomSheetFragment<BottomSheetG2mProductCampaignsBinding>(), View.OnClickListener {
    private var campaignAdapter: CampaignAdapter? = null
    /**
     * Defaults to an empty list, so a sheet whose promotions were never set shows no rows and a
     * count of 0.
     */
    var promotions: List<BadgePromotion>? = ArrayList()

    override fun assignObjects() {
        super.assignObjects()

        campaignAdapter = CampaignAdapter().apply {
            onCampaignClick = DispatchingCallback(13, this@ProductCampaignsSheet)
        }
    }

    override fun onClick(view: View) {
        when (view) {
            binding.ivClose -> dismiss()
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.recyclerView.adapter = campaignAdapter
        binding.recyclerView.itemAnimator = null

        campaignAdapter?.submitList(promotions)
        // A null list also shows "0"; three promotions show "3".
        binding.tvCampaignCount.text = (promotions?.size ?: 0).toString()
    }

    override fun setListeners() {
        super.setListeners()
        binding.ivClose.onClick(this)
    }
}
