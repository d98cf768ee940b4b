/*
 * Lists shipments as EasyRefundProductItem views built in code and passes each ShipmentItem to its
 * view along with a checked flag. Only the row at position 0 is marked checked, so the first
 * shipment in the submitted list is always the checked one. Rows are matched by skuOfferId when
 * diffing.
 */
package app.refund

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.cart2.EasyRefundProductItem

import com.almedex.ceptesok.model.entity.ShipmentItem

class ShipmentAdapter(
    diffCallback: DiffUtil.ItemCallback<ShipmentItem>,
) : ListAdapter<ShipmentItem, RecyclerView.ViewHolder>(diffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // No layout is inflated here. The custom view is the whole row and becomes the holder's
        // itemView.
        val view = EasyRefundProductItem(parent.context)
        return ShipmentViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val view = (holder as ShipmentViewHolder).view
        getItem(position).apply {
            // checked is derived only from position, so the item's own data never decides it.
            view.setItem(shipmentItem = this, checked = position == 0)
        }
    }

    /**
     * The checked row follows position, so all rows are rebound; the diff does not rebind a row
     * that only moved.
     */
    override fun onCurrentListChanged(
        previousList: MutableList<ShipmentItem>,
        currentList: MutableList<ShipmentItem>,
    ) {
        // With four items this rebinds positions 0 through 3. An empty list gives a zero-length
        // range.
        notifyItemRangeChanged(0, currentList.size)
    }

    class ShipmentViewHolder(
        val view: EasyRefundProductItem,
    ) : RecyclerView.ViewHolder(view)

    class ShipmentDiffCallback : DiffUtil.ItemCallback<ShipmentItem>() {
        override fun areContentsTheSame(
            oldItem: ShipmentItem,
            newItem: ShipmentItem,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: ShipmentItem,
            newItem: ShipmentItem,
        ): Boolean {
            // skuOfferId is the row identity, and areContentsTheSame then compares the whole
            // items.
            return oldItem.skuOfferId == newItem.skuOfferId
        }
    }
}
