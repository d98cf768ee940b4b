/*
 * Shows one shipment of an order: its number text, state, a delivery date highlighted inside a
 * formatted sentence, and its products in a list. onBindingCreated builds the product adapter.
 * onLayoutReady attaches it and fills the texts, and onStart submits the shipment's items.
 * setPostOrderOperation only stores the shipment, so the views change only in those callbacks.
 */
package app.cart2

import android.content.Context
import app.adapter.OrderProductAdapter
import app.ui.base.BaseLayout
import app.ui.listeners.DispatchFunction
import app.ui.util.DateUtils
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutPostOrderOperationListItemBinding
import com.almedex.ceptesok.model.entity.Shipment

class ShipmentViewHolder(context: Context) : BaseLayout<LayoutPostOrderOperationListItemBinding>(context){
    private var shipment: Shipment? = null
    private var productAdapter: OrderProductAdapter? = null

    override fun onStart() {
        productAdapter?.submitList(shipment?.items)
    }

    override fun onBindingCreated() {
        productAdapter = OrderProductAdapter().apply {
            // A promotions tap in the product list is forwarded through a DispatchFunction with id
            // 24 and this holder.
            onPromotionsClick = {
                DispatchFunction(24, this@ShipmentViewHolder).invoke(it)
            }
        }
    }

    override fun onLayoutReady() {
        binding.run {
            rvProducts.adapter = productAdapter
            tvPostOrderOperationNumber.text = shipment?.text
            tvPostOrderOperationState.text = shipment?.stateText

            // The formatter also accepts a missing date.
            val dateStr = DateUtils.formatTimestamp(
                shipment?.deliveryDate,
                DateUtils.DatePattern.DD_MMMM_YYYY_HH_MM,
                DateUtils.TimeZoneType.GMT_PLUS_3
            )
            // The date string appears in the full sentence and is also passed as the part to
            // highlight, with both colours R.color.base.
            tvDate.setHighlightedText(
                getFormattedString(R.string.order_operation_delivered_date,
                    dateStr
                ),
                dateStr,
                R.color.base,
                R.color.base
            )
        }
    }

    fun setPostOrderOperation(postOrderOperation: Shipment){
        this.shipment = postOrderOperation
    }


}
