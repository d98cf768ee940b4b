/*
 * Shows one GroupedItemsView per GroupedOrderItems entry, with the views built in code rather than
 * inflated; binding hands the whole group to setGroupedItems.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.orders.ui.GroupedItemsView
import com.almedex.ceptesok.model.entity.GroupedOrderItems

class GroupedOrderAdapter(diffCallback: DiffUtil.ItemCallback<GroupedOrderItems>) :
    ListAdapter<GroupedOrderItems, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = GroupedItemsView(parent.context)
        // A view built in code has no layout params, so they are set here to fill the list's width
        // and wrap the content's height.
        view.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT,
        )
        return GroupedOrderViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val viewHolder = holder as GroupedOrderViewHolder
        val groupItems = getItem(position)
        viewHolder.view.setGroupedItems(groupItems)
    }

    class GroupedOrderViewHolder(val view: GroupedItemsView) : RecyclerView.ViewHolder(view)

    class GroupedOrderDiffCallback : DiffUtil.ItemCallback<GroupedOrderItems>() {
        /**
         * Rows match by state alone, so two groups with the same state count as the same item to
         * DiffUtil.
         */
        override fun areItemsTheSame(
            oldItem: GroupedOrderItems,
            newItem: GroupedOrderItems,
        ): Boolean =
            oldItem.state == newItem.state

        /**
         * A group whose state is unchanged but whose content differs is rebound.
         */
        override fun areContentsTheSame(
            oldItem: GroupedOrderItems,
            newItem: GroupedOrderItems,
        ): Boolean =
            oldItem == newItem
    }
}
