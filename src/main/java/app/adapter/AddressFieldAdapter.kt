/*
 * Shows a list of AddressFieldItem rows with one selectable entry. Each row shows the item name;
 * the row whose id equals selectedId gets a check icon and blue text, and the last row has no
 * divider. Taps are passed to onItemClick, which the owner assigns; updating selectedId is left to
 * the owner. New lists arrive through submitList and are diffed first by id, then by full
 * equality.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.BaseApplication
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnClickAction
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.PickerAdapterItemBinding
import com.almedex.ceptesok.model.entity.AddressFieldItem

class AddressFieldAdapter : ListAdapter<AddressFieldItem, RecyclerView.ViewHolder>(AddressFieldDiffCallback()) {

    var onItemClick: ((AddressFieldItem) -> Unit)? = null
    /**
     * This is read only while a row is being bound. Changing it alone does not repaint rows
     * already on screen; they show the new selection once they are rebound.
     */
    var selectedId: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PickerAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressFieldViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) as AddressFieldItem

        with((holder as AddressFieldViewHolder).binding) {
            tvTitle.text = item.name

            if (item.id == selectedId) {
                ivSelected.setVisible()
                tvTitle.setTextColor(BaseApplication.context.getColor(R.color.positiveBlue))
            } else {
                ivSelected.setInvisible()
                tvTitle.setTextColor(BaseApplication.context.getColor(R.color.positiveBlackTextDisabled))
            }

            // With 5 items, position 4 is the last row and loses its divider, while positions 0 to
            // 3 keep theirs.
            if (itemCount - 1 == position) {
                vDivider.setGone()
            } else {
                vDivider.setVisible()
            }

            root.setOnClickAction { onItemClick?.invoke(item) }
        }
    }

    class AddressFieldViewHolder(val binding: PickerAdapterItemBinding) : RecyclerView.ViewHolder(binding.root)

    class AddressFieldDiffCallback : DiffUtil.ItemCallback<AddressFieldItem>() {
        override fun areContentsTheSame(oldItem: AddressFieldItem, newItem: AddressFieldItem): Boolean {
            return oldItem == newItem
        }

        /**
         * Rows are matched by id, so an item whose name changes keeps its row and is only rebound.
         */
        override fun areItemsTheSame(oldItem: AddressFieldItem, newItem: AddressFieldItem): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
