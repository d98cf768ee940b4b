/*
 * Lists orders in a RecyclerView alongside two other row kinds: a paging spinner and a
 * change-market banner. getItemViewType maps each MyOrderItemViewState subtype to a layout
 * resource id, onCreateViewHolder builds the holder for that id, and onBindViewHolder fills it in.
 * Order rows read the shared highlighted flag to decide whether the address shows, and the banner
 * calls onChangeMarketClick when tapped. Both properties are read when a row is bound or tapped,
 * so rows already on screen keep the old highlighted value until they are rebound.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart2.MyOrderItem
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.ItemPaginationLoadingBinding
import com.almedex.ceptesok.databinding.LayoutChangeMarketBinding
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.MyOrderItemViewState
import courier.ViewPostRunnable

class MyOrderAdapter : ListAdapter<MyOrderItemViewState, RecyclerView.ViewHolder>(MyOrderDiffCallback()) {
    /**
     * This is set by the host, and while it is null a tap on the banner does nothing.
     */
    var onChangeMarketClick: (() -> Unit)? = null
    /**
     * This is copied into each order row's showAddress at bind time, so rows that were already
     * bound keep the old value.
     */
    var highlighted = false

    /**
     * Layout ids serve as the view type numbers. Because this when has no else branch, it must
     * cover every MyOrderItemViewState subtype, so adding a subtype means adding a layout here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MyOrderItemViewState.OrderItem -> R.layout.item_my_order
            is MyOrderItemViewState.Loading -> R.layout.item_pagination_loading
            is MyOrderItemViewState.ChangeMarket -> R.layout.layout_change_market
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is always one of the three ids returned by getItemViewType, and any other value
        // throws.
        return when (viewType) {
            R.layout.item_my_order -> {
                // Order rows are built in code, so item_my_order serves only as the type key and
                // is not inflated here.
                val view = MyOrderItem(parent.context)
                OrderItemViewHolder(view)
            }

            R.layout.item_pagination_loading -> {
                // attachToParent is false because RecyclerView attaches row views itself.
                val loadingBinding = ItemPaginationLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                LoadingViewHolder(loadingBinding.root)
            }

            R.layout.layout_change_market -> {
                val changeMarketBinding = LayoutChangeMarketBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                ChangeMarketViewHolder(changeMarketBinding)
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows match no branch because they have nothing to bind.
        when (getItemViewType(position)) {
            R.layout.item_my_order -> {
                val orderItemViewHolder = holder as OrderItemViewHolder
                // This cast matches because getItemViewType returns item_my_order only for
                // OrderItem.
                val orderItem = getItem(position) as MyOrderItemViewState.OrderItem
                val order = orderItem.order
                val isFirst = position == 0
                // isFirst and isLast count every row in the list, so if a banner or loading row
                // sits at one end, no order row gets the flag for that end.
                val isLast = currentList.size - 1 == position
                orderItemViewHolder.orderView.order = order
                orderItemViewHolder.orderView.isFirst = isFirst
                orderItemViewHolder.orderView.isLast = isLast
                orderItemViewHolder.orderView.showAddress = highlighted
                // This is posted after the four properties are set, so the runnable runs on the UI
                // thread after this bind returns.
                orderItemViewHolder.orderView.post(ViewPostRunnable(22, orderItemViewHolder.orderView))
            }

            R.layout.layout_change_market -> {
                val changeMarketViewHolder = holder as ChangeMarketViewHolder
                // The app-wide type picks the icon and the two text parts. Both branches tint the
                // icon and colour both text parts black.
                val appType = App.InstanceHolder.instance.appType
                changeMarketViewHolder.binding.apply {
                    if (appType == AppType.MARKET) {
                        ivChangeMarketIcon.setColorFilter(
                            ivChangeMarketIcon.context.getColor(
                                R.color.black
                            )
                        )
                        ivChangeMarketIcon.setImageResource(R.drawable.ic_go_marketeka)
                        tvChangeMarket.setHighlightedText(
                            tvChangeMarket.context.getString(R.string.change_market_text_1),
                            tvChangeMarket.context.getString(R.string.change_market_text_2),
                            R.color.black,
                            R.color.black,
                        )
                    } else {
                        ivChangeMarketIcon.setColorFilter(
                            ivChangeMarketIcon.context.getColor(
                                R.color.black
                            )
                        )
                        ivChangeMarketIcon.setImageResource(R.drawable.ic_go_market)
                        tvChangeMarket.setHighlightedText(
                            tvChangeMarket.context.getString(R.string.change_market_text_3),
                            tvChangeMarket.context.getString(R.string.change_market_text_4),
                            R.color.black,
                            R.color.black,
                        )
                    }
                    // The lambda reads onChangeMarketClick at tap time, so assigning the property
                    // after binding still takes effect.
                    root.setOnClickAction { onChangeMarketClick?.invoke() }
                }
            }
        }
    }

    inner class OrderItemViewHolder(val orderView: MyOrderItem) : RecyclerView.ViewHolder(orderView)
    inner class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class ChangeMarketViewHolder(val binding: LayoutChangeMarketBinding) : RecyclerView.ViewHolder(binding.root)

    class MyOrderDiffCallback : DiffUtil.ItemCallback<MyOrderItemViewState>() {
        override fun areItemsTheSame(oldItem: MyOrderItemViewState, newItem: MyOrderItemViewState): Boolean {
            return oldItem == newItem
        }

        /**
         * Loading and banner rows never count as unchanged, so DiffUtil rebinds them whenever they
         * match as the same item.
         */
        override fun areContentsTheSame(oldItem: MyOrderItemViewState, newItem: MyOrderItemViewState): Boolean {
            if (oldItem is MyOrderItemViewState.OrderItem && newItem is MyOrderItemViewState.OrderItem) {
                return oldItem.order.orderId == newItem.order.orderId
            }
            return false
        }
    }
}
