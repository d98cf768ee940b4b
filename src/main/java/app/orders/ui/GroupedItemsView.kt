/*
 * Shows one group of order items under a title picked from the group's order summary state, and
 * lists the items in a RecyclerView through an OrderDetailProductListAdapter. setGroupedItems
 * stores the group and posts updateViews, so the title and list refresh later from the view's
 * message queue rather than inside the caller. The adapter is built in onBindingCreated, attached
 * to the list in onLayoutReady, and fed in onStart and updateViews. Every use of it is a null-safe
 * call, so feeding it before it exists is skipped without error.
 */
package app.orders.ui

import android.content.Context
import app.ui.adapter.OrderDetailProductListAdapter
import app.ui.base.BaseLayout
import com.almedex.ceptesok.databinding.LayoutG2mGroupedItemsBinding
import com.almedex.ceptesok.model.entity.GroupedOrderItems
import com.almedex.ceptesok.model.enum_.OrderSummaryState

class GroupedItemsView(context: Context) : BaseLayout<LayoutG2mGroupedItemsBinding>(context) {

    /**
     * Last group passed to setGroupedItems; while it is null the title is empty and a null list is
     * submitted.
     */
    private var groupedOrderItems: GroupedOrderItems? = null
    private var adapter: OrderDetailProductListAdapter? = null

    fun setGroupedItems(groupedOrderItems: GroupedOrderItems) {
        this.groupedOrderItems = groupedOrderItems
        post { updateViews() }
    }

    override fun onBindingCreated() {
        adapter = OrderDetailProductListAdapter().apply {
            showFirstDivider = true
            onPromotionsSelected = { app.ui.listeners.DispatchFunction(22, this@GroupedItemsView).invoke(it) }
        }
    }

    override fun onStart() {
        adapter?.orderSummaryState = groupedOrderItems?.state
        adapter?.submitList(groupedOrderItems?.items)
    }

    override fun onLayoutReady() {
        binding.rvGroupProducts.adapter = adapter
    }

    /**
     * Maps the state to one of four strings. A null state (no group set yet) or any state not
     * listed falls to the else branch and shows an empty title.
     */
    private fun updateViews() {
        binding.tvGroupTitle.setText(
            when (groupedOrderItems?.state) {
                OrderSummaryState.INITIAL,
                OrderSummaryState.COLLECTING,
                OrderSummaryState.WAITING_FOR_DELIVERY,
                OrderSummaryState.READY_FOR_DELIVERY -> {
                    getString(2131887128)
                }

                OrderSummaryState.IN_DELIVERY,
                OrderSummaryState.IN_PROGRESS -> {
                    getString(2131887127)
                }

                OrderSummaryState.DELIVERED,
                OrderSummaryState.COMPLETED -> {
                    getString(2131887126)
                }

                OrderSummaryState.CANCELLED,
                OrderSummaryState.UNDELIVERED,
                OrderSummaryState.REJECTED -> getString(2131887125)
                else -> ""
            }
        )

        adapter?.orderSummaryState = groupedOrderItems?.state
        adapter?.submitList(groupedOrderItems?.items)
        // Rebinds every row even when submitList finds no changed items, so a new
        // orderSummaryState also shows on rows whose items are equal.
        adapter?.notifyDataSetChanged()
    }
}
