/*
 * Shows one group's campaigns as a list with two row kinds. CampaignItem states are drawn in a
 * CampaignItemHolder view built in code, and a Loading state is drawn with the pagination loading
 * layout. getItemViewType decides the kind, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills only campaign rows.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart2.CampaignItemHolder
import com.almedex.ceptesok.databinding.ItemPaginationLoadingBinding
import com.almedex.ceptesok.model.enum_.CampaignItemViewState

/**
 * The campaigns of one group, page by page; a trailing Loading row asks for the next page.
 */
class CampaignsAdapter : ListAdapter<CampaignItemViewState, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Only Loading maps to the loading type; every other state is treated as a campaign row.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is CampaignItemViewState.Loading) TYPE_LOADING else TYPE_CAMPAIGN

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_LOADING) {
            LoadingViewHolder(ItemPaginationLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            // The holder view is created in code rather than inflated into the parent, so its
            // RecyclerView layout params are set here: full width and wrapped height.
            CampaignViewHolder(CampaignItemHolder(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any state that is not a CampaignItem, such as the Loading row, is left unbound.
        val item = getItem(position) as? CampaignItemViewState.CampaignItem ?: return
        (holder as CampaignViewHolder).campaignView.apply {
            // The campaign is assigned right away. bindContent is posted, so it runs on a later
            // main-thread turn rather than inside this bind call.
            campaign = item.campaign
            post { bindContent() }
        }
    }

    class CampaignViewHolder(val campaignView: CampaignItemHolder) : RecyclerView.ViewHolder(campaignView)

    class LoadingViewHolder(binding: ItemPaginationLoadingBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<CampaignItemViewState>() {
        /**
         * Only two CampaignItems with the same campaignId match. A Loading row never matches
         * anything, even another Loading row, so each submit removes the old Loading row and
         * inserts a new one.
         */
        override fun areItemsTheSame(oldItem: CampaignItemViewState, newItem: CampaignItemViewState): Boolean =
            if (oldItem is CampaignItemViewState.CampaignItem && newItem is CampaignItemViewState.CampaignItem) {
                oldItem.campaign.campaignId == newItem.campaign.campaignId
            } else {
                false
            }

        override fun areContentsTheSame(oldItem: CampaignItemViewState, newItem: CampaignItemViewState) = oldItem == newItem
    }

    private companion object {
        /**
         * These constants link getItemViewType to onCreateViewHolder; both must agree on them.
         */
        const val TYPE_CAMPAIGN = 0
        const val TYPE_LOADING = 1
    }
}
