/*
 * Binds DeliveryTime items into DeliveryTimeListItem views that are built in code. Each bind
 * stores the time on the view and refreshes the view at once if it is already inflated. It also
 * sets a selection callback that forwards its argument through a ClickActionHandler carrying
 * action code 21 and this adapter. Diffing matches times by id and compares contents with equals.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickActionHandler
import app.cart2.DeliveryTimeListItem
import com.almedex.ceptesok.model.entity.DeliveryTime

class DeliveryTimeAdapter(diffCallback: DiffUtil.ItemCallback<Any>) :
    ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {
    var timeSelectAction: ClickActionHandler? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DeliveryTimeViewHolder
        val deliveryTime = getItem(position) as DeliveryTime
        holder.timeView.deliveryTime = deliveryTime
        // updateView runs only on a view that is already inflated; for any other view, only the
        // deliveryTime field is set here.
        if (holder.timeView.inflated) {
            holder.timeView.updateView()
        }
        // The selection callback is replaced on every bind, each time with the same action code
        // and adapter.
        holder.timeView.setDeliveryTimeSelectedAction { ClickActionHandler(DELIVERY_TIME_SELECTED_ACTION, this@DeliveryTimeAdapter).invoke(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DeliveryTimeViewHolder(
            DeliveryTimeListItem(
                parent.context,
            ),
        )

    class DeliveryTimeViewHolder(
        val timeView: DeliveryTimeListItem,
    ) : RecyclerView.ViewHolder(timeView)

    class DeliveryTimeDiffCallback : DiffUtil.ItemCallback<Any>() {

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return (oldItem  as DeliveryTime).equals(newItem  as DeliveryTime)
        }

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return (oldItem  as DeliveryTime).id == (newItem  as DeliveryTime).id
        }
    }

    companion object {

        private const val DELIVERY_TIME_SELECTED_ACTION = 21
    }
}
