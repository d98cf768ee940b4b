/*
 * Shows a bottom sheet listing cart items the server changed, and sends analytics about them. The
 * update type travels through the fragment arguments. assignObjects reads it first, and prepareUI
 * then uses it to pick the title, message, item source and whether the confirm button shows.
 * onLayoutReady reads the same item source again to log two analytics events. Launcher.show builds
 * the arguments, attaches the confirm callback and shows the sheet, and onClick runs that callback
 * only from the confirm button.
 */
package app.addressdetail

import android.os.Bundle
import android.view.View
import app.actions.BasePage.Ids
import app.actions.BaseActivity
import app.actions.BottomSheetFragment
import app.analytics.putEventParam
import app.analytics.putIfNotNull
import app.analytics.putOfferBundle
import app.repository.AnalyticsTracker
import app.cart.CartManager
import app.cart.CheckoutManager
import app.callbacks.SwitchInvoker
import app.ui.adapter.UpdatedCartItemsAdapter
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.BottomSheetUpdatedCartItemsBinding

class UpdatedCartItemsSheet : BottomSheetFragment<BottomSheetUpdatedCartItemsBinding>(), View.OnClickListener {
    /**
     * Null until assignObjects runs, which always assigns it, so the else branch in prepareUI is
     * not reached after a normal setup.
     */
    var type: ItemUpdateType? = null
    /**
     * Set only by Launcher.show as a plain field. When null, the confirm button just dismisses the
     * sheet.
     */
    var confirmListener: SwitchInvoker? = null

    var adapter: UpdatedCartItemsAdapter? = null

    enum class ItemUpdateType {
        UPDATED_ITEM_FOR_CART, UPDATED_ITEM_STOCK_ERROR_FOR_CHECKOUT, UPDATED_ITEM_PAYMENT_ERROR_FOR_CHECKOUT, UPDATED_ITEM_SHIPMENT_ERROR_FOR_CHECKOUT
    }

    override fun assignObjects() {
        super.assignObjects()
        // A missing argument falls back to UPDATED_ITEM_FOR_CART, so Launcher.show with a null
        // type gives the cart mode. A name that matches no constant makes valueOf throw
        // IllegalArgumentException.
        type = ItemUpdateType.valueOf(getStringArg(ARG_TYPE_KEY) ?: ItemUpdateType.UPDATED_ITEM_FOR_CART.name)
        adapter = UpdatedCartItemsAdapter(UpdatedCartItemsAdapter.UpdatedItemDiffCallback())
    }

    override fun prepareUI() {
        super.prepareUI()
        // With no item animator, list updates are applied without item animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter

        // The cart case reads from CartManager and hides btnOk, so in cart mode confirmListener
        // can never fire. All three checkout cases read the same checkoutSummary list and pass its
        // validationCode to the adapter. They differ only in their title and message strings.
        when (type) {
            ItemUpdateType.UPDATED_ITEM_FOR_CART -> {
                binding.tvTitle.text = getString(R.string.updated_item_title)
                binding.tvMessage.text = getString(R.string.updated_item_message)
                adapter?.submitList(CartManager.Companion.getInstance().cartDetail?.updatedCartItemsDetail?.updatedCartItems)
                binding.btnOk.setGone()
            }

            ItemUpdateType.UPDATED_ITEM_STOCK_ERROR_FOR_CHECKOUT -> {
                binding.tvTitle.text = getString(R.string.updated_item_stock_error_title)
                binding.tvMessage.text = getString(R.string.updated_item_stock_error_message)
                // The validation code is handed to the adapter before the list is submitted.
                adapter?.validationCode = CheckoutManager.getInstance().checkoutSummary?.validationCode
                adapter?.submitList(CheckoutManager.getInstance().checkoutSummary?.cart?.updatedItemDetails?.updatedCartItems)
                binding.btnOk.setVisible()
            }

            ItemUpdateType.UPDATED_ITEM_PAYMENT_ERROR_FOR_CHECKOUT -> {
                binding.tvTitle.text = getString(R.string.updated_item_payment_error_title)
                binding.tvMessage.text = getString(R.string.updated_item_payment_error_message)
                adapter?.validationCode = CheckoutManager.getInstance().checkoutSummary?.validationCode
                adapter?.submitList(CheckoutManager.getInstance().checkoutSummary?.cart?.updatedItemDetails?.updatedCartItems)
                binding.btnOk.setVisible()
            }

            ItemUpdateType.UPDATED_ITEM_SHIPMENT_ERROR_FOR_CHECKOUT -> {
                binding.tvTitle.text = getString(R.string.updated_item_address_error_title)
                binding.tvMessage.text = getString(R.string.updated_item_address_error_message)
                adapter?.validationCode = CheckoutManager.getInstance().checkoutSummary?.validationCode
                adapter?.submitList(CheckoutManager.getInstance().checkoutSummary?.cart?.updatedItemDetails?.updatedCartItems)
                binding.btnOk.setVisible()
            }

            else -> {}
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.btnOk.setOnClick(this)
        binding.ivClose.setOnClick(this)
    }

    /**
     * Views are matched against the binding's own button instances; any other view is ignored.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.btnOk -> {
                confirmListener?.invoke()
                dismiss()
            }

            binding.ivClose -> {
                dismiss()
            }
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        val tracker = AnalyticsTracker.instance
        // Chooses CartManager or CheckoutManager using the same split as prepareUI, so the
        // analytics describe the items shown.
        val isCart = type == ItemUpdateType.UPDATED_ITEM_FOR_CART
        val eventNames = listOf("remove_from_cart", "stok_duzeltme")

        val detail = if (isCart) {
            CartManager.Companion.getInstance().cartDetail?.updatedCartItemsDetail
        } else {
            CheckoutManager.getInstance().checkoutSummary?.cart?.updatedItemDetails
        }
        // The stock-specific detail wins when the response carries one
        val updatedItemsDetail = detail?.stockUpdatedCartItemsDetail ?: detail

        val currency = updatedItemsDetail?.analytics?.total?.currency
        // Uses the analytics total when present, otherwise removedPrice. For example, a null
        // analytics.total with a removedPrice value sends that removed price.
        val value = updatedItemsDetail?.analytics?.total?.value ?: updatedItemsDetail?.removedPrice?.value
        val actualValue = updatedItemsDetail?.updatedCartItems
            ?.map { it }
        // Same fallback for quantity; removedQuantity is converted to Long.
        val quantity = updatedItemsDetail?.analytics?.quantity ?: updatedItemsDetail?.removedQuantity?.toLong()

        // Builds one Bundle per updated item. Both events share this same array.
        val items = ArrayList<Bundle>().apply {
            actualValue?.forEach { item ->
                val listInfo = AnalyticsTracker.getListInfo(item.cartItem)
                add(Bundle().apply {
                    putOfferBundle(item.cartItem, item.analytics?.price?.value)
                    putEventParam("quantity", this, item.analytics?.quantity)
                    putEventParam("index", this, AnalyticsTracker.incrementIndex(listInfo?.index))
                    putEventParam("item_list_name", this, listInfo?.listName)
                    putEventParam("item_list_id", this, listInfo?.listId)
                })
            }
        }

        // Each event goes to two sinks: tracker.logEvent gets a Bundle that includes the items,
        // and sendTelnenixEvent gets a map without them. Quantity is added only to stok_duzeltme.
        // putIfNotNull leaves out a null currency, value or quantity from the map.
        for (eventName in eventNames) {
            val params = Bundle()
            putEventParam("currency", params, currency)
            putEventParam("value", params, value)
            val companyKey = AnalyticsTracker.AnalyticsKey.COMPANY
            putEventParam(companyKey.value, params, "g2m")
            putEventParam("items", params, items.toTypedArray())
            if (eventName == "stok_duzeltme") {
                putEventParam("quantity", params, quantity)
            }
            tracker.logEvent(params, eventName)

            val eventMap = hashMapOf<String, Any>()
            eventMap.putIfNotNull("currency", currency)
            eventMap.putIfNotNull("value", value)
            eventMap.putIfNotNull(companyKey.value, "g2m")
            if (eventName == "stok_duzeltme") {
                eventMap.putIfNotNull("quantity", quantity)
            }
            AnalyticsTracker.sendTelnenixEvent(eventName, eventMap)
        }
    }

    object Launcher {
        /**
         * Stores only the type name in the arguments; the listener is attached directly to the
         * instance before showing.
         */
        fun show(activity: BaseActivity<*>, type: ItemUpdateType?, listener: SwitchInvoker?): UpdatedCartItemsSheet {
            val sheet = UpdatedCartItemsSheet()
            sheet.arguments = Bundle().apply {
                putString(ARG_TYPE_KEY, type?.name)
            }
            sheet.confirmListener = listener
            sheet.show(activity)
            return sheet
        }
    }

    companion object {
        /**
         * Created once when the companion initialises, so the key written by Launcher and the key
         * read in assignObjects are always the same value.
         */
        val ARG_TYPE_KEY = Ids.nextExtraKey()
    }
}
