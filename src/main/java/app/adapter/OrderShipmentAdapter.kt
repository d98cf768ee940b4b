/*
 * Shows an order's shipments with one ShipmentItemHolder view per row, built in code rather than
 * inflated from a layout. Binding hands each view its OrderShipment and the adapter's current
 * orderId.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart2.ShipmentItemHolder
import com.almedex.ceptesok.model.entity.OrderShipment

class OrderShipmentAdapter(
    diffCallback: DiffUtil.ItemCallback<OrderShipment>
) : ListAdapter<OrderShipment, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * This value is copied into each view only when that view is bound. It needs to be set before
     * submitList; a later change reaches rows only once they are rebound.
     */
    var orderId: Long? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OrderShipmentViewHolder(ShipmentItemHolder(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        (holder as OrderShipmentViewHolder).orderShipmentView.apply {
            shipment = item
            this@apply.orderId = this@OrderShipmentAdapter.orderId
        }
    }

    class OrderShipmentViewHolder(val orderShipmentView: ShipmentItemHolder) : RecyclerView.ViewHolder(orderShipmentView)

    class OrderShipmentDiffCallback : DiffUtil.ItemCallback<OrderShipment>() {
        override fun areContentsTheSame(oldItem: OrderShipment, newItem: OrderShipment): Boolean {
            return oldItem == newItem
        }

        /**
         * Shipments are matched by id, so a shipment with the same id but changed fields is
         * rebound in place.
         */
        override fun areItemsTheSame(oldItem: OrderShipment, newItem: OrderShipment): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
