/*
 * Shows shipments in ShipmentItemView rows created in code. Each bind sets the shipment and
 * whether the row sits at position 0. It then posts applyShipment so the view fills itself from
 * those fields after the bind returns. Rows are matched across updates by shipment id.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.orders.ui.ShipmentItemView
import com.almedex.ceptesok.model.entity.Shipment

class ShipmentAdapter(
    diffCallback: DiffUtil.ItemCallback<Shipment>
) : ListAdapter<Shipment, ShipmentAdapter.ShipmentViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ShipmentViewHolder(ShipmentItemView(parent.context))

    override fun onBindViewHolder(
        holder: ShipmentViewHolder,
        position: Int
    ) {
        val shipment = getItem(position)
        // Only the row at position 0 is flagged as the first item.
        val isFirstItem = position == 0
        holder.view.apply {
            this.shipment = shipment
            this.isFirstItem = isFirstItem
            // applyShipment runs later from the view's queue, so it sees both fields set just
            // above.
            post {
                applyShipment()
            }
        }
    }

    class ShipmentViewHolder(
        val view: ShipmentItemView
    ) : RecyclerView.ViewHolder(view)

    class ShipmentDiffCallback : DiffUtil.ItemCallback<Shipment>() {

        override fun areItemsTheSame(
            oldItem: Shipment,
            newItem: Shipment
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: Shipment,
            newItem: Shipment
        ) = oldItem == newItem
    }
}
