/*
 * Shows filter facets as quick-filter chips. On each bind a chip is styled as selected or not
 * according to filterManager, and a tap reports the chip's facet to quickFilterListener. The click
 * handler is set once per holder and looks up the facet by the holder's current position when
 * tapped. Selection changes made by the listener appear only after the list is resubmitted or
 * notified.
 */
package product.listing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.ItemQuickFilterBinding
import com.almedex.ceptesok.manager.ProductListFilterManager
import com.almedex.ceptesok.model.entity.FilterFacet
import quickfilter.QuickFilterListener

class QuickFilterAdapter(diff: DiffUtil.ItemCallback<Any>) : ListAdapter<Any, RecyclerView.ViewHolder>(diff) {
    @JvmField var quickFilterListener: QuickFilterListener? = null
    var filterManager: ProductListFilterManager? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemQuickFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuickFilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as QuickFilterViewHolder
        val facet = getItem(position) as FilterFacet
        holder.binding.apply {
            tvQuickFilterName.setText(facet.label)
            // A null manager renders every chip as unselected.
            val isSelected = filterManager?.isSelected(facet) ?: false
            val context = root.context
            // Both branches set the text colour and the background so that a recycled holder never
            // keeps the other state's styling.
            if (isSelected) {
                tvQuickFilterName.setTextColor(context.getColor(R.color.ep_orange))
                cvQuickFilterItem.setBackgroundResource(R.drawable.quick_filter_selected)
            } else {
                tvQuickFilterName.setTextColor(context.getColor(R.color.bootstrap_gray))
                cvQuickFilterItem.setBackgroundResource(R.drawable.quick_filter_not_selected)
            }
        }
    }

    /**
     * The class is inner so its click handler can reach this adapter's getItem and
     * quickFilterListener.
     */
    inner class QuickFilterViewHolder(val binding: ItemQuickFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Attached once per holder rather than per bind. The listener is read at click time,
            // so assigning it after creation still works. It receives the tapped facet.
            binding.root.setOnClickAction { if (bindingAdapterPosition != RecyclerView.NO_POSITION) quickFilterListener?.invoke(getItem(bindingAdapterPosition) as FilterFacet) }
        }
    }

    /**
     * Items count as the same when equal, and their contents as unchanged when urlParam matches.
     * Because selection lives in filterManager and not in the items, resubmitting the same facets
     * does not bind them again.
     */
    class QuickFilterDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldo = oldItem as FilterFacet
            val newo = newItem as FilterFacet
            return oldo == newo
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldo = oldItem as FilterFacet
            val newo = newItem as FilterFacet
            return oldo.urlParam == newo.urlParam
        }

    }
}
