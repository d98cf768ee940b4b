/*
 * Binds address entries into AddressItemView rows that are built in code rather than inflated.
 * Each bind gives the view its item and its first and last position flags. It then queues setData
 * to run after the bind and wires the delete and detail taps to the adapter's two listeners,
 * passing the bound item.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickActionHandler
import app.callback.DispatchingCallback
import app.orders.ui.AddressItemView
import g2m.model.entity.G2MAddressDisplayItem

class AddressDisplayAdapter(
    diffCallback: DiffUtil.ItemCallback<G2MAddressDisplayItem>
) : ListAdapter<G2MAddressDisplayItem, AddressDisplayAdapter.AddressViewHolder>(diffCallback) {

    var deleteListener: DispatchingCallback? = null

    var detailListener: ((Any?) -> Any?)? = null

    class AddressViewHolder(val view: AddressItemView) : RecyclerView.ViewHolder(view)

    class AddressDiffCallback : DiffUtil.ItemCallback<G2MAddressDisplayItem>() {

        override fun areItemsTheSame(
            oldItem: G2MAddressDisplayItem,
            newItem: G2MAddressDisplayItem
        ) = oldItem.childId == newItem.childId

        override fun areContentsTheSame(
            oldItem: G2MAddressDisplayItem,
            newItem: G2MAddressDisplayItem
        ) = oldItem == newItem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = AddressViewHolder(AddressItemView(parent.context))

    override fun onBindViewHolder(
        holder: AddressViewHolder,
        position: Int
    ) {
        val address = getItem(position)
        // The position flags are worked out at bind time: in a list of 3, position 0 gets isFirst
        // and position 2 gets isLast, and a single-item list gets both.
        val isFirstItem = position == 0
        val isLast = position == itemCount - 1
        holder.view.apply {
            addressItem = address
            this.isLast = isLast
            isFirst = isFirstItem
            // setData is posted to the view's message queue, so it runs after this method returns
            // and after every field above is set.
            post {
                setData()
            }
            // Both listeners are read on each tap, and the value that detailListener returns is
            // ignored.
            onDeleteClick = { deleteListener?.invoke(address) }
            onDetailClick = { detailListener?.invoke(address) }
        }
    }
}
