/*
 * Shows a bottom sheet listing cart items whose stock changed, either for the cart itself or for
 * one of three checkout errors. show() puts the kind in the arguments as its enum name and keeps
 * the OK callback on the instance; assignObjects turns that name back into a Type. onLayoutReady
 * reads the stock update details from the cart or the checkout summary and logs two analytics
 * events. prepareUI then chooses the title, message and list source for the same kind. The OK
 * button runs the callback and then dismisses, while the close icon only dismisses.
 */
package com.almedex.ceptesok.controller.dialog

import app.actions.BaseActivity
import app.actions.BottomSheetFragment
import app.actions.BasePage
import app.adapter.UpdatedCartItemsAdapter
import app.analytics.putEventParam
import app.analytics.putIfNotNull
import app.analytics.putOfferBundle
import app.checkout.CartManager
import app.checkout.CheckoutPayment
import app.repository.AnalyticsTracker
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible

import android.os.Bundle
import android.view.View

import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.BottomSheetUpdatedCartItemsBinding

class UpdatedCartItemsBottomSheet() : BottomSheetFragment<BottomSheetUpdatedCartItemsBinding>(), View.OnClickListener {
    enum class Type {
        UPDATED_ITEM_FOR_CART,
        UPDATED_ITEM_STOCK_ERROR_FOR_CHECKOUT,
        UPDATED_ITEM_PAYMENT_ERROR_FOR_CHECKOUT,
        UPDATED_ITEM_SHIPMENT_ERROR_FOR_CHECKOUT
    }

    companion object {
        private val EXTRA_TYPE = BasePage.Ids.nextExtraKey()

        fun show(
            activity: BaseActivity<*>,
            type: Type?,
            onPositiveButtonListener: (() -> Unit)? = null
        ) = UpdatedCartItemsBottomSheet().also { bottomSheetFragment ->
            bottomSheetFragment.arguments = Bundle().apply {
                // A null type stores a null string here, and assignObjects then falls back to
                // UPDATED_ITEM_FOR_CART.
                putString(EXTRA_TYPE, type?.name)
            }
            // The callback is set on the instance before show(activity), so it is in place before
            // the sheet's buttons can be clicked.
            bottomSheetFragment.setPositiveButtonListener(onPositiveButtonListener)
            bottomSheetFragment.show(activity)
        }
    }

    private var mAdapter: UpdatedCartItemsAdapter? = null
    private var mType: Type? = null
    private var mPositiveButtonListener: (() -> Unit)? = null

    override fun assignObjects() {
        super.assignObjects()

        // A missing name falls back to the cart kind, but a string that names no Type constant
        // makes valueOf throw IllegalArgumentException.
        mType = Type.valueOf(getStringArg(EXTRA_TYPE) ?: Type.UPDATED_ITEM_FOR_CART.name)
        mAdapter = UpdatedCartItemsAdapter(UpdatedCartItemsAdapter.DiffCallback())
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnOk -> {
                mPositiveButtonListener?.invoke()
                dismiss()
            }
            binding.ivClose -> {
                dismiss()
            }
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        val analyticsTracker = AnalyticsTracker.Provider.getInstance()
        // The cart kind reads from CartManager, and all three checkout kinds read the same
        // checkout summary, so their analytics are identical.
        val isCart = mType == Type.UPDATED_ITEM_FOR_CART
        val eventNameList = listOf(
            "remove_from_cart",
            "stok_duzeltme"
        )

        val updatedCartItemsDetail =
            if (isCart) CartManager.Provider.getInstance().cartDetail?.updatedCartItemsDetail
            else CheckoutPayment.Provider.getInstance().checkoutSummary?.cart?.updatedItemDetails

        val stockUpdatedItemsDetail = updatedCartItemsDetail?.stockUpdatedCartItemsDetail
        val currency = stockUpdatedItemsDetail?.analytics?.total?.currency
        val totalPrice = stockUpdatedItemsDetail?.analytics?.total?.value
        val updatedCartItems = stockUpdatedItemsDetail?.updatedCartItems?.map { it }
        val quantity = stockUpdatedItemsDetail?.analytics?.quantity

        // The item bundles are built once and shared by both events, one bundle per updated item
        // with its offer fields and its own quantity; when there are no details the list is empty.
        val items = updatedCartItems.orEmpty().map { updatedCartItem ->
            val bundle = Bundle()
            putOfferBundle(bundle, updatedCartItem.cartItem, updatedCartItem.analytics?.price?.value)
            putEventParam("quantity", bundle, updatedCartItem.analytics?.quantity)
            bundle
        }
        // Each event name is logged twice, once to Firebase as a Bundle and once through
        // sendTelnenixEvent as a map, so two names give four calls in all.
        eventNameList.forEach { eventName ->
            val bundle = Bundle().apply {
                putEventParam("currency", this, currency)
                putEventParam("value", this, totalPrice)
                putEventParam(AnalyticsTracker.AnalyticsKey.COMPANY.value, this, AnalyticsTracker.getCompanyName())
                putEventParam("items", this, items.toTypedArray())
                // Only the stock correction event carries the total quantity
                if (eventName == "stok_duzeltme")
                    putEventParam("quantity", this, quantity)
            }
            analyticsTracker.logFirebaseEvent(bundle, eventName)

            // Unlike the Firebase bundle, this map carries no items list, only the totals and the
            // company name.
            val values = HashMap<String, Any>().apply {
                putIfNotNull("currency", currency)
                putIfNotNull("value", totalPrice)
                putIfNotNull(AnalyticsTracker.AnalyticsKey.COMPANY.value, AnalyticsTracker.getCompanyName())
                if (eventName == "stok_duzeltme")
                    putIfNotNull("quantity", quantity)
            }
            AnalyticsTracker.sendTelnenixEvent(eventName, values)
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.run {
            recyclerView.itemAnimator = null
            recyclerView.adapter = mAdapter

            // The three checkout kinds differ only in their strings: they share the list source
            // and the validation code, and they show OK. The cart kind hides OK, so only the close
            // icon dismisses it.
            when (mType) {
                Type.UPDATED_ITEM_FOR_CART -> {
                    tvTitle.text = getString(R.string.title_updated_cart_items)
                    tvMessage.text = getString(R.string.message_updated_cart_items)
                    mAdapter?.submitList(CartManager.Provider.getInstance().cartDetail?.updatedCartItemsDetail?.updatedCartItems)
                    btnOk.setGone()
                }
                Type.UPDATED_ITEM_STOCK_ERROR_FOR_CHECKOUT -> {
                    tvTitle.text = getString(R.string.title_stock_error_for_checkout)
                    tvMessage.text = getString(R.string.message_stock_error_for_checkout)
                    // The validation code is given to the adapter before submitList, so the rows
                    // it binds can already use it.
                    mAdapter?.validationCode = CheckoutPayment.Provider.getInstance().checkoutSummary?.validationCode
                    mAdapter?.submitList(CheckoutPayment.Provider.getInstance().checkoutSummary?.cart?.updatedItemDetails?.updatedCartItems)
                    btnOk.setVisible()
                }
                Type.UPDATED_ITEM_PAYMENT_ERROR_FOR_CHECKOUT -> {
                    tvTitle.text = getString(R.string.title_payment_error_for_checkout)
                    tvMessage.text = getString(R.string.message_payment_error_for_checkout)
                    mAdapter?.validationCode = CheckoutPayment.Provider.getInstance().checkoutSummary?.validationCode
                    mAdapter?.submitList(CheckoutPayment.Provider.getInstance().checkoutSummary?.cart?.updatedItemDetails?.updatedCartItems)
                    btnOk.setVisible()
                }
                Type.UPDATED_ITEM_SHIPMENT_ERROR_FOR_CHECKOUT -> {
                    tvTitle.text = getString(R.string.title_shipment_error_for_checkout)
                    tvMessage.text = getString(R.string.message_shipment_error_for_checkout)
                    mAdapter?.validationCode = CheckoutPayment.Provider.getInstance().checkoutSummary?.validationCode
                    mAdapter?.submitList(CheckoutPayment.Provider.getInstance().checkoutSummary?.cart?.updatedItemDetails?.updatedCartItems)
                    btnOk.setVisible()
                }
                // With no type there are no texts or list, and the OK button keeps its layout
                // default.
                null -> Unit
            }
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.run {
            btnOk.setOnClick(this@UpdatedCartItemsBottomSheet)
            ivClose.setOnClick(this@UpdatedCartItemsBottomSheet)
        }
    }

    /**
     * show() calls this before the sheet is shown, and a null listener leaves OK only dismissing.
     */
    fun setPositiveButtonListener(listener: (() -> Unit)?) {
        mPositiveButtonListener = listener
    }
}
