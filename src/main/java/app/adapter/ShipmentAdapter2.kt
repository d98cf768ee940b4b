/*
 * Lists Shipment items, each drawn by a ShipmentReturnView built in code from the parent's context
 * and used as the row view. The bind passes the shipment to setReturn. DiffUtil matches shipments
 * by id and compares contents with equals, so a changed shipment with an unchanged id is rebound
 * in place.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart2.ShipmentReturnView
import com.almedex.ceptesok.model.entity.Shipment

class ShipmentAdapter2 : ListAdapter<Any, RecyclerView.ViewHolder>(ShipmentDiffCallback()) {

    class ShipmentViewHolder(val returnView: ShipmentReturnView) : RecyclerView.ViewHolder(returnView)

    class ShipmentDiffCallback : DiffUtil.ItemCallback<Any>() {

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldShipment= oldItem as Shipment
            val newShipment = newItem as Shipment
            return oldShipment.id == newShipment.id
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return (oldItem as Shipment).equals(newItem as Shipment)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ShipmentViewHolder(ShipmentReturnView(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ShipmentViewHolder
        // The cast expects every list entry to be a Shipment; any other type throws
        // ClassCastException.
        val item = getItem(position) as Shipment
        with(viewHolder.returnView) {
            setReturn(item)
        }
    }
}
