/*
 * Renders each filter facet as a labelled switch whose checked state is read from filterManager,
 * and forwards a tap on the switch to toggleListener with that facet. The adapter never changes
 * selection itself, so whoever handles the listener must update the manager and refresh the list.
 * A missing manager shows every switch unchecked.
 */
package product.listing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.DispatchingCallback
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.databinding.ItemFilterToggleOptionBinding
import com.almedex.ceptesok.manager.ProductListFilterManager
import com.almedex.ceptesok.model.entity.FilterFacet

class FilterToggleAdapter(diff: DiffUtil.ItemCallback<Any>) : ListAdapter<Any, RecyclerView.ViewHolder>(diff) {
    var toggleListener: ((FilterFacet) -> Unit)? = null
    var filterManager: ProductListFilterManager? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFilterToggleOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ToggleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ToggleViewHolder
        val facet = getItem(position) as FilterFacet

        holder.binding.run {
            // This is set on every bind because holders are reused, and a recycled row would
            // otherwise keep the previous facet's switch state.
            sPromotionalProducts.isChecked = filterManager?.isSelected(facet) ?: false
            tvPromotionalProducts.setText(facet.label)
            // The handler is replaced per bind so that it always carries the facet now shown in
            // this holder.
            sPromotionalProducts.setOnClickAction { toggleListener?.invoke(facet) }
        }
    }

    class ToggleViewHolder(val binding: ItemFilterToggleOptionBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Both checks return false for every pair, so on each submitted list DiffUtil treats all old
     * rows as removed and all new ones as inserted, and every row binds again with fresh selection
     * state. Items must be FilterFacet or the casts throw.
     */
    class ToggleDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldo = oldItem as FilterFacet
            val newo = newItem as FilterFacet
            return false
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldo = oldItem as FilterFacet
            val newo = newItem as FilterFacet
            return false
        }

    }
}
