/*
 * Shows an order's post-order operations, one Shipment per row, in a ShipmentViewHolder view built
 * in code and filled by setPostOrderOperation. Diffing reuses ShipmentAdapter3's Shipment
 * callback, so rows match and change under the same rules as that adapter.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart2.ShipmentViewHolder
import com.almedex.ceptesok.model.entity.Shipment

/**
 * An order's post-order operations (e.g. replacements), one ShipmentViewHolder view each.
 */
class PostOrderOperationAdapter :
    ListAdapter<Shipment, PostOrderOperationAdapter.OperationViewHolder>(ShipmentAdapter3.ShipmentDiffCallback()) {

    /**
     * The row view is built in code, not inflated into the parent, so its layout params are set
     * here: full width and wrapped height.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperationViewHolder =
        OperationViewHolder(ShipmentViewHolder(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: OperationViewHolder, position: Int) {
        // Each bind hands the full Shipment at this position to the row view.
        holder.operationView.setPostOrderOperation(getItem(position))
    }

    class OperationViewHolder(val operationView: ShipmentViewHolder) : RecyclerView.ViewHolder(operationView)
}
