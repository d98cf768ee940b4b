/*
 * Tab that lists a product's badge promotions and passes a tapped campaign's link to
 * DeeplinkRouter. newInstance stores the list in the arguments as a Serializable. assignObjects
 * casts it back and builds the adapter, and prepareUI attaches the adapter and submits the list.
 */
package com.almedex.ceptesok.controller.fragment

import android.os.Build
import android.os.Bundle
import com.almedex.ceptesok.databinding.FragmentCampaignsTabBinding
import com.almedex.ceptesok.model.entity.BadgePromotion
import app.actions.BasePage
import app.actions.SimpleBaseFragment
import app.checkout.DeeplinkRouter
import app.adapter.CampaignAdapter
import java.io.Serializable

class ProductCampaignsTabFragment : SimpleBaseFragment<FragmentCampaignsTabBinding>() {

    private var mCampaigns: List<BadgePromotion>? = null

    private lateinit var mAdapter: CampaignAdapter

    /**
     * The stored value is cast back without a check, since Bundle returns a plain Serializable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun assignObjects() {
        super.assignObjects()
        val extras = arguments
        // The typed getSerializable overload is only available from API 33 on
        mCampaigns = (if (extras != null && extras.containsKey(EXTRA_CAMPAIGNS)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                extras.getSerializable(EXTRA_CAMPAIGNS, Serializable::class.java)
            else
                extras.getSerializable(EXTRA_CAMPAIGNS)
        } else null) as List<BadgePromotion>?
        mAdapter = CampaignAdapter().apply {
            onCampaignClick = { link ->
                DeeplinkRouter.getInstance().handleUri(link)
            }
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.recyclerView.run {
            adapter = mAdapter
            // Turns off item change animations for this list.
            itemAnimator = null
        }
        mAdapter.submitList(mCampaigns)
    }

    companion object {
        private val EXTRA_CAMPAIGNS = BasePage.Ids.nextExtraKey()

        /**
         * Sends a link to DeeplinkRouter the same way a tap on a campaign does.
         */
        @JvmStatic fun openCampaignLink(link: String?): Any = DeeplinkRouter.getInstance().handleUri(link)

        fun newInstance(campaigns: List<BadgePromotion>?) =
            ProductCampaignsTabFragment().apply {
                arguments = Bundle().apply {
                    // A list that is not Serializable is stored as null, so the tab then submits
                    // null.
                    putSerializable(EXTRA_CAMPAIGNS, campaigns as? Serializable)
                }
            }
    }
}
