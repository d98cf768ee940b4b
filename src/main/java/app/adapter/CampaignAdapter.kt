/*
 * Shows each BadgePromotion's title in a row and sends a tapped row's path to onCampaignClick.
 * DiffUtil matches rows by id and rebinds a row when its promotion is no longer equal to the old
 * one.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.databinding.ItemProductCampaignListBinding
import com.almedex.ceptesok.model.entity.BadgePromotion

/**
 * A product's campaigns by title; a tap hands the campaign's path to onCampaignClick.
 */
class CampaignAdapter : ListAdapter<BadgePromotion, CampaignAdapter.CampaignViewHolder>(CampaignDiffCallback()) {

    /**
     * Exposed as a plain field to Java callers; while it is null, taps do nothing.
     */
    @JvmField
    var onCampaignClick: ((String?) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder =
        CampaignViewHolder(ItemProductCampaignListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        val promotion = getItem(position)
        holder.binding.tvTitle.text = promotion.title
        // The listener captures the promotion bound at this moment; a rebind replaces it, so a
        // recycled row reports its new item.
        holder.binding.root.setOnClickAction { onCampaignClick?.invoke(promotion.path) }
    }

    class CampaignViewHolder(val binding: ItemProductCampaignListBinding) : RecyclerView.ViewHolder(binding.root)

    class CampaignDiffCallback : DiffUtil.ItemCallback<BadgePromotion>() {
        /**
         * Two promotions are the same row when their ids match; content counts as changed when
         * equals fails.
         */
        override fun areItemsTheSame(oldItem: BadgePromotion, newItem: BadgePromotion) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: BadgePromotion, newItem: BadgePromotion) = oldItem == newItem
    }
}
