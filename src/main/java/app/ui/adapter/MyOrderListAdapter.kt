/*
 * Lists orders together with a pagination loading row, choosing one of two layouts per item by its
 * MyOrderItemViewState subtype. getItemViewType returns a layout resource id, onCreateViewHolder
 * builds the matching holder from it, and onBindViewHolder fills only order rows. It passes
 * position flags and hasMorePages to MyOrderItemView, then runs its static bindData in a posted
 * callback. MyOrderDiffCallback treats two rows as the same item only when both are orders with
 * equal orderId.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.ItemPaginationLoadingBinding
import com.almedex.ceptesok.model.enum_.MyOrderItemViewState

import app.orders.ui.MyOrderItemView

class MyOrderListAdapter :
    ListAdapter<MyOrderItemViewState, RecyclerView.ViewHolder>(MyOrderDiffCallback()) {

    /**
     * Copied into each order row's hasAddress on bind; rows already bound keep the old value until
     * they are rebound.
     */
    var hasMorePages = false
    override fun getItemViewType(position: Int): Int {
        val viewState = getItem(position)
        // Layout ids double as view types; any state other than OrderItem or Loading, such as
        // ChangeMarket, gets the order layout.
        return when(viewState) {
            is MyOrderItemViewState.OrderItem -> R.layout.g2m_my_order_item
            is MyOrderItemViewState.Loading -> R.layout.item_pagination_loading
            else -> R.layout.g2m_my_order_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.g2m_my_order_item -> {
                (holder as OrderItemViewHolder).view.run {
                    // A non-OrderItem row that was given the order layout leaves here with none of
                    // its fields set.
                    val orderItem = getItem(position) as? MyOrderItemViewState.OrderItem ?: return@run

                    val isFirstItem = position == 0
                    // With 5 items, position 4 is last and position 0 is first; a list with a
                    // single item sets both flags on that row.
                    val isLastItem = (currentList.size - 1) == position

                    order = orderItem.order
                    this.isFirstItem = isFirstItem
                    this.isLastItem = isLastItem
                    this.hasAddress = hasMorePages

                    // The row is bound and laid out once its view is inflated, after the current
                    // pass, with the new flags applied.
                    this.post {
                        MyOrderItemView.bindData(this)
                        requestLayout()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.g2m_my_order_item -> {
                OrderItemViewHolder(MyOrderItemView(parent.context))
            }
            R.layout.item_pagination_loading -> {
                val binding =
                    ItemPaginationLoadingBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                LoadingViewHolder(binding.root)
            }
            else -> {
                // getItemViewType only returns the two layouts above, so this adapter's own view
                // types never reach this branch.
                throw IllegalArgumentException("Unknown view type")
            }
        }
    }

    internal inner class OrderItemViewHolder(val view: MyOrderItemView) : RecyclerView.ViewHolder(view)

    // View holder for the pagination loading view
    inner class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class MyOrderDiffCallback : DiffUtil.ItemCallback<MyOrderItemViewState>() {

        override fun areContentsTheSame(
            oldItem: MyOrderItemViewState,
            newItem: MyOrderItemViewState
        ) = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: MyOrderItemViewState,
            newItem: MyOrderItemViewState
        ) = when {
            oldItem is MyOrderItemViewState.OrderItem
                    && newItem is MyOrderItemViewState.OrderItem ->
                oldItem.order.orderId == newItem.order.orderId
            (oldItem is MyOrderItemViewState.Loading
                    && newItem is MyOrderItemViewState.ChangeMarket)
                    || (oldItem is MyOrderItemViewState.Loading
                    && newItem is MyOrderItemViewState.Loading) -> false
            else -> false
        }
    }
}
