/*
 * Shows shipments with one ShipmentItemView per row, created in code, and marks the row at
 * position 0 as the first item. After handing each view its Shipment, binding posts a PollRunnable
 * on that view. The runnable therefore runs from the main thread's queue after the bind returns,
 * not during it.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.orders.ui.ShipmentItemView
import app.orders.ui.PollRunnable
import com.almedex.ceptesok.model.entity.Shipment

class ShipmentAdapter3(callback: DiffUtil.ItemCallback<Shipment>) : ListAdapter<Shipment, RecyclerView.ViewHolder>(callback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ShipmentViewHolder(ShipmentItemView(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val isFirstItem = position == 0

        (holder as ShipmentViewHolder).shipmentView.apply {
            shipment = item
            this@apply.isFirstItem = isFirstItem
            post(PollRunnable(20, this))
        }
    }

    class ShipmentViewHolder(val shipmentView: ShipmentItemView) : RecyclerView.ViewHolder(shipmentView)

    class ShipmentDiffCallback : DiffUtil.ItemCallback<Shipment>() {
        override fun areContentsTheSame(oldItem: Shipment, newItem: Shipment): Boolean {
            return oldItem == newItem
        }

        /**
         * Matched by id, so an updated shipment keeps its row and is rebound with the new data.
         */
        override fun areItemsTheSame(oldItem: Shipment, newItem: Shipment): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
