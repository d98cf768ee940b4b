/*
 * Shows refund quantity choices as a picker list, one row per EasyRefundQuantityItem, and
 * highlights the row whose quantity matches selectedQuantity. Items arrive through
 * ListAdapter.submitList and are diffed by EasyRefundQuantityDiffCallback, which uses quantity as
 * the row identity. Each bound row forwards a click to listener along with its item. Setting
 * selectedQuantity does not rebind rows by itself.
 */
package app.refund

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.core.BaseApplication

import app.callback.ClickActionHandler

import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnClickAction
import app.ui.util.setVisible

import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.PickerAdapterItemBinding
import com.almedex.ceptesok.model.entity.EasyRefundQuantityItem
import com.almedex.ceptesok.model.enum_.QuantityType

class EasyRefundQuantityAdapter(
    diffCallback: DiffUtil.ItemCallback<EasyRefundQuantityItem>,
) : ListAdapter<EasyRefundQuantityItem, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Must be set before the first bind, because every row's click handler calls it.
     */
    lateinit var listener: ClickActionHandler
    /**
     * Null means nothing is selected, so every row shows the unselected style.
     */
    var selectedQuantity: Double? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = PickerAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EasyRefundQuantityViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val binding = (holder as EasyRefundQuantityViewHolder).binding
        getItem(position).apply {
            // EACH quantities are truncated with toInt, so 3.0 shows as "3" followed by the each
            // label. Any other type prints the Double as it is, so 2.0 shows as "2.0" followed by
            // the kg label.
            val title = if (quantityType == QuantityType.EACH) {
                "${quantity.toInt()} ${binding.tvTitle.context.resources.getString(R.string.each_title)}"
            } else {
                "$quantity ${binding.tvTitle.context.resources.getString(R.string.kg_title)}"
            }

            binding.tvTitle.text = title

            // Only the row at the last index hides its divider. With five items, position 4 is the
            // only row without one.
            if (itemCount - 1 == position) {
                binding.vDivider.setGone()
            } else {
                binding.vDivider.setVisible()
            }

            val productQuantity = quantity
            // Uses exact Double equality. A row whose quantity is 1.5 is highlighted only when
            // selectedQuantity is exactly 1.5.
            if (selectedQuantity != null && productQuantity == selectedQuantity) {
                binding.ivSelected.setVisible()
                binding.tvTitle.setTextColor(BaseApplication.ContextHolder2.getContext().getColor(R.color.orange_100))
            } else {
                binding.ivSelected.setInvisible()
                binding.tvTitle.setTextColor(BaseApplication.ContextHolder2.getContext().getColor(R.color.text_3))
            }

            // Passes this item, the apply receiver, to listener.
            binding.root.setOnClickAction { listener(this) }
        }
    }

    class EasyRefundQuantityViewHolder(
        val binding: PickerAdapterItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    class EasyRefundQuantityDiffCallback : DiffUtil.ItemCallback<EasyRefundQuantityItem>() {
        override fun areContentsTheSame(
            oldItem: EasyRefundQuantityItem,
            newItem: EasyRefundQuantityItem,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: EasyRefundQuantityItem,
            newItem: EasyRefundQuantityItem,
        ): Boolean {
            // Rows with equal quantity count as the same item, so two items that share a quantity
            // have one identity when diffing.
            return oldItem.quantity == newItem.quantity
        }
    }
}
