/*
 * Shows a list of addresses, each in an AddressItemHolder view that the adapter creates directly
 * rather than inflating a layout. Binding gives the view its address and spacing flags, then
 * defers drawing of the content to a posted call.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.almedex.ceptesok.model.entity.Address
import app.cart2.AddressItemHolder

class AddressAdapter : ListAdapter<Address, RecyclerView.ViewHolder>(DiffCallback()) {

    class ViewHolder(val binding: AddressItemHolder) : RecyclerView.ViewHolder(binding)

    class DiffCallback : DiffUtil.ItemCallback<Address>() {
        override fun areContentsTheSame(oldItem: Address, newItem: Address): Boolean = oldItem == newItem
        override fun areItemsTheSame(oldItem: Address, newItem: Address): Boolean = oldItem.id == newItem.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            AddressItemHolder(
                parent.context,
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).binding.apply {
            val address = getItem(position)
            // Spacing flags depend only on position. With three items, row 0 gets top spacing, row
            // 2 gets bottom spacing and row 1 gets neither; a single item gets both.
            val isFirst = position == 0
            val isLast = position == itemCount - 1
            this.address = address
            hasBottomSpacing = isLast
            hasTopSpacing = isFirst
            post { bindContent(); invalidate() }
        }
    }
}
