/*
 * Renders CampaignGroupName entries as chips and highlights the chip whose position equals
 * selectedTabPosition. The highlight sets orange text with the selected background; every other
 * chip gets gray text with the unselected background. A tap reports the group's id, not its
 * position, so the page must map the id back to a position and set selectedTabPosition itself.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.ItemQuickFilterBinding
import com.almedex.ceptesok.model.entity.CampaignGroupName

/**
 * Campaign group tabs as chips. A tap reports the group id; the page then marks the tab through
 * selectedTabPosition once that group's campaigns arrive.
 */
class CampaignTabAdapter(diff: DiffUtil.ItemCallback<CampaignGroupName>) :
    ListAdapter<CampaignGroupName, CampaignTabAdapter.TabViewHolder>(diff) {

    /**
     * Receives the tapped group's id, which may be null.
     */
    var campaignTabPositionListener: ((Int?) -> Unit)? = null

    /**
     * -1 marks no tab, since no position equals it. Each assignment redraws every chip through
     * notifyDataSetChanged, so the previous highlight is cleared even when the caller does not
     * know which chip held it.
     */
    var selectedTabPosition: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder =
        TabViewHolder(ItemQuickFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val group = getItem(position)
        holder.binding.apply {
            val context = root.context
            tvQuickFilterName.text = group.groupName
            // Selection is held by position, not id. If the caller submits a reordered list
            // without resetting selectedTabPosition, the highlight stays on the old index.
            if (position == selectedTabPosition) {
                tvQuickFilterName.setTextColor(context.getColor(R.color.ep_orange))
                cvQuickFilterItem.setBackgroundResource(R.drawable.quick_filter_selected)
            } else {
                tvQuickFilterName.setTextColor(context.getColor(R.color.bootstrap_gray))
                cvQuickFilterItem.setBackgroundResource(R.drawable.quick_filter_not_selected)
            }
            // The id is read from the group bound here, so a recycled chip reports its current
            // group.
            root.setOnClickAction { campaignTabPositionListener?.invoke(group.id) }
        }
    }

    class TabViewHolder(val binding: ItemQuickFilterBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<CampaignGroupName>() {
        /**
         * Groups are matched by id; a renamed group with the same id is rebound in place rather
         * than replaced.
         */
        override fun areItemsTheSame(oldItem: CampaignGroupName, newItem: CampaignGroupName) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: CampaignGroupName, newItem: CampaignGroupName) = oldItem == newItem
    }
}
