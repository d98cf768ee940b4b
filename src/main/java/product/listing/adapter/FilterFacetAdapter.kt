/*
 * Shows filter facets as clickable rows and hides any row whose content is null or empty. Each
 * bind reads the selection flag from filterManager and sends clicks to optionListener, so the
 * owner must set both before submitting a list. The diff callback declared here reports every item
 * as new.
 */
package product.listing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.DispatchFunction
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.databinding.ItemFilterOptionBinding
import com.almedex.ceptesok.manager.ProductListFilterManager
import com.almedex.ceptesok.model.entity.FilterFacet

class FilterFacetAdapter(diffCallback: DiffUtil.ItemCallback<FilterFacet>) : ListAdapter<FilterFacet, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Both checks always return false, so on each submitList DiffUtil treats every old row as
     * removed and every new row as inserted, and the whole list is rebound.
     */
    class FilterFacetDiffCallback : DiffUtil.ItemCallback<FilterFacet>() {
        override fun areContentsTheSame(oldItem: FilterFacet, newItem: FilterFacet): Boolean {
            return false
        }

        override fun areItemsTheSame(oldItem: FilterFacet, newItem: FilterFacet): Boolean {
            return false
        }
    }

    class FilterFacetViewHolder(val binding: ItemFilterOptionBinding) : RecyclerView.ViewHolder(binding.root)

    var optionListener: ((FilterFacet) -> Unit)? = null
    var filterManager: ProductListFilterManager? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFilterOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterFacetViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val facetHolder = holder as FilterFacetViewHolder
        val item = getItem(position)
        facetHolder.binding.apply {
            clFilterContainer.isVisible = item.content?.isNotEmpty() == true
            if (item.content?.isNotEmpty() == true) {
                // The non-null assertion throws if filterManager is unset, so it must be assigned
                // before any facet with content is bound.
                ivFilterOptionNotification.isVisible = filterManager?.isSelected(item)!!
                tvFilterOptionTitle.text = item.label
            }

            facetHolder.binding.root.setOnClickAction {
                // The label returns early when content is null, so no callback fires for that
                // facet. Content that is empty but not null is still forwarded.
                optionListener?.invoke(item.takeIf { it.content != null } ?: return@setOnClickAction)
            }
        }
    }
}
