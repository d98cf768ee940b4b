/*
 * Shows the sub-options of one filter facet as a checkbox list. Each row's checked state and text
 * colour come from asking filterManager about the row's option within filterFacet, and a tap on
 * the row passes the option to optionListener. Both properties must be set before rows bind. The
 * adapter only reads selection state, so after the listener changes it, the list has to be
 * resubmitted or notified before the checkboxes redraw.
 */
package product.listing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.DispatchFunction
import app.ui.util.setGone
import app.ui.util.setOnClickAction
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.ItemProductListFilterSubOptionBinding
import com.almedex.ceptesok.manager.ProductListFilterManager
import com.almedex.ceptesok.model.entity.FilterFacet
import com.almedex.ceptesok.model.entity.FilterSubOption

class FilterSubOptionAdapter(diff: DiffUtil.ItemCallback<Any>) :
        ListAdapter<Any, RecyclerView.ViewHolder>(diff) {

    var filterManager: ProductListFilterManager? = null
    var filterFacet: FilterFacet? = null
    var optionListener: ((FilterSubOption) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProductListFilterSubOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SubOptionViewHolder
        // Every item must be a FilterSubOption; any other type stored as Any fails this cast.
        val option = getItem(position) as FilterSubOption
        holder.binding.apply {
            val context = ivCheckbox.context
            // For example, a name "10-20" shows as "10 - 20", and a null name leaves the text
            // empty.
            tvSubOptionName.text = option.name?.replace("-", " - ")
            // A null filterManager makes the !! throw here, so the manager must be assigned before
            // the first bind.
            val isSelectedOption = filterManager?.isSubOptionSelected(option, filterFacet)!!
            ivCheckbox.setCheckState(isSelectedOption)
            // The checkbox only displays the state, so taps reach the row container's click action
            // below instead of the checkbox.
            ivCheckbox.setClickableState(false)
            tvSubOptionName.setTextColor(
                    context.getColor(
                            if (isSelectedOption) R.color.ep_orange else R.color.bootstrap_gray_dark
                    )
            )
            // Only the last row of the current list hides its divider; with 3 items, position 2
            // hides it and positions 0 and 1 show it.
            if (currentList.size - 1 == position) {
                vDivider.setGone()
            } else {
                vDivider.setVisible()
            }
            // The action is replaced on every bind so a recycled holder always reports the option
            // it now shows.
            llSubOptionContainer.setOnClickAction {
                // The listener reads the selection state itself and flips it.
                optionListener?.invoke(option)
            }
        }
    }

    class SubOptionViewHolder(val binding: ItemProductListFilterSubOptionBinding) :
            RecyclerView.ViewHolder(binding.root)

    /**
     * Items count as the same when they are equal, and a matched pair counts as unchanged when the
     * ids match.
     */
    class SubOptionDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldo = oldItem as FilterSubOption
            val newo = newItem as FilterSubOption
            return oldo == newo
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldo = oldItem as FilterSubOption
            val newo = newItem as FilterSubOption
            return oldo.id == newo.id
        }

    }

}
