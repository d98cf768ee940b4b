/*
 * Sizes DeliveryDate tabs to share a fixed totalWidth. The expanded tab gets 1.2 times an even
 * share, and the other tabs split the rest equally. Each bind sets the date on a DeliveryDateItem
 * and gives it a DispatchingCallback that carries action code 23 and this adapter. totalWidth must
 * be positive before binding, or widths are left untouched. Diffing matches dates by id.
 */
package app.adapter

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.DispatchingCallback
import app.cart2.DeliveryDateItem
import com.almedex.ceptesok.model.entity.DeliveryDate

class DeliveryDateAdapter(diffCallback: DiffUtil.ItemCallback<Any>) :
    ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {
    var tabSelectListener: DispatchingCallback? = null
    var totalWidth: Int = 0
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DeliveryDateViewHolder
        val deliveryDate = getItem(position) as DeliveryDate

        val totalTabCount = itemCount
        holder.dateView.deliveryDate = deliveryDate
        holder.dateView.setTabSelectedAction(DispatchingCallback(DELIVERY_DATE_SELECTED_ACTION, this@DeliveryDateAdapter))
        // Without a positive width no sizing is done, and the view keeps whatever layout params it
        // already has.
        if (totalWidth <= 0 || totalTabCount <= 0) {
            return
        }
        var itemWidth = totalWidth
        if (totalTabCount != 1) {
            if (deliveryDate.isExpanded) {
                // With totalWidth 1000 and 4 tabs, 1000 / 4 is 250 in integer math, and 250 times
                // 1.2 gives 300 for the expanded tab.
                itemWidth = (totalWidth / totalTabCount * 1.2f).toInt()
            } else {
                // divide the remaining width (totalWidth - expanded tab width) into equal parts for the remaining tabs
                itemWidth = (totalWidth - (totalWidth / totalTabCount * 1.2f).toInt()) / (totalTabCount - 1)
            }
        }

        // The view's existing params are reused when present, so only the width changes on
        // rebinding.
        val params = holder.dateView.layoutParams ?: RecyclerView.LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT
        )
        params.width = itemWidth
        holder.dateView.layoutParams = params
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DeliveryDateViewHolder(
            DeliveryDateItem(
                parent.context,
            ),
        )

    inner class DeliveryDateViewHolder(val dateView: DeliveryDateItem) :
        RecyclerView.ViewHolder(dateView)

    class DeliveryDateDiffCallback : DiffUtil.ItemCallback<Any>() {

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // isExpanded is checked on top of equals, so a change in it alone still counts as
            // changed content and the tab is rebound with its new width.
            return (oldItem  as DeliveryDate).equals(newItem as DeliveryDate) && oldItem.isExpanded == newItem.isExpanded
        }

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return (oldItem  as DeliveryDate).id == (newItem as DeliveryDate).id
        }
    }

    companion object {

        private const val DELIVERY_DATE_SELECTED_ACTION = 23
    }
}
