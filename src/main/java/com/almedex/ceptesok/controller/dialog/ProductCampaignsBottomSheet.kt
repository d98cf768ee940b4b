/*
 * Bottom sheet that lists a product's campaign badges and their count. Tapping a campaign routes
 * its URL through DeeplinkRouter and closes the sheet. The campaigns come from setCampaigns and
 * are submitted to the adapter once, in prepareUI.
 */
package com.almedex.ceptesok.controller.dialog

import android.view.View
import app.actions.BottomSheetFragment
import app.adapter.CampaignAdapter
import app.checkout.DeeplinkRouter
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.BottomSheetProductCampaignsBinding
import com.almedex.ceptesok.model.entity.BadgePromotion

class ProductCampaignsBottomSheet : BottomSheetFragment<BottomSheetProductCampaignsBinding>(), View.OnClickListener {
    /**
     * Starts as an empty list. setCampaigns may replace it with null, which shows a count of "0"
     * and submits null to the adapter.
     */
    private var mCampaigns: List<BadgePromotion>? = arrayListOf()
    private var mAdapter: CampaignAdapter? = null

    override fun assignObjects() {
        super.assignObjects()
        mAdapter = CampaignAdapter().apply {
            onCampaignClick = {
                this@ProductCampaignsBottomSheet.onCampaignClick(it)
            }
        }
    }

    private fun onCampaignClick(url: String?) {
        DeeplinkRouter.instance.handleUri(url)
        dismiss()
    }

    override fun setListeners() {
        super.setListeners()

        binding.ivClose.setOnClick(this)
    }

    override fun prepareUI() {
        super.prepareUI()

        with(binding.recyclerView) {
            adapter = mAdapter
            itemAnimator = null
        }

        mAdapter?.submitList(mCampaigns)
        // For example, three campaigns show "3".
        binding.tvCampaignCount.text = mCampaigns?.size?.toString() ?: "0"
    }

    override fun onClick(view: View) {
        when (view) {
            binding.ivClose -> dismiss()
        }
    }

    fun setCampaigns(campaigns: List<BadgePromotion>?): ProductCampaignsBottomSheet {
        mCampaigns = campaigns

        return this
    }

    companion object {
        /**
         * Static entry point, so code outside the class can trigger the same route-and-dismiss as
         * an adapter tap.
         */
        @JvmStatic fun forwardCampaignClick(sheet: ProductCampaignsBottomSheet, url: String?) = sheet.onCampaignClick(url)
    }
}
