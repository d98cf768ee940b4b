/*
 * Shows order shipments in ShipmentItemHolder views created in code. Each bind gives the view its
 * shipment together with the adapter-wide selectedShipmentId, passed as orderId. Rows are matched
 * across list updates by shipment id.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.orders.ui.ShipmentItemHolder
import com.almedex.ceptesok.model.entity.OrderShipment

class OrderShipmentAdapter(
    diffCallback: DiffUtil.ItemCallback<OrderShipment>,
) : ListAdapter<OrderShipment, OrderShipmentAdapter.OrderShipmentViewHolder>(diffCallback) {

    /**
     * Read only inside onBindViewHolder, so a new value reaches a row only when that row is bound
     * again.
     */
    var selectedShipmentId: Long? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = OrderShipmentViewHolder(
        ShipmentItemHolder(parent.context)
    )

    override fun onBindViewHolder(
        holder: OrderShipmentViewHolder,
        position: Int,
    ) {
        val shipment = getItem(position)
        // Passed to the view as orderId; null means no selected id is passed.
        val selectedOrderId = selectedShipmentId
        holder.view.apply {
            this.shipment = shipment
            orderId = selectedOrderId
        }
    }

    class OrderShipmentViewHolder(
        val view: ShipmentItemHolder,
    ) : RecyclerView.ViewHolder(view)

    class OrderShipmentDiffCallback : DiffUtil.ItemCallback<OrderShipment>() {

        /**
         * Matches rows by id; contents are compared with OrderShipment's equals, so any changed
         * field makes that row rebind.
         */
        override fun areItemsTheSame(
            oldItem: OrderShipment,
            newItem: OrderShipment,
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: OrderShipment,
            newItem: OrderShipment,
        ) = oldItem == newItem
    }
}
