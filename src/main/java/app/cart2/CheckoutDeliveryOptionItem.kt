/*
 * Shows one delivery option as a selectable row and writes the user's choice into the shared
 * CheckoutPayment singleton. Setting deliveryOption resets deliveryTime to the first slot and
 * rebinds once inflated; otherwise onLayoutReady binds later. Tapping the row selects the option
 * and sends analytics. The change link opens ChooseDeliveryTimeBottomSheet, whose pick comes back
 * through onEventReceive. While CartDetailsManager reports a pending load, clicks are dropped.
 */
package app.cart2

import android.content.Context
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsUtils
import app.checkout.CartDetailsManager
import app.checkout.CartManager
import app.checkout.CheckoutPayment
import app.repository.AnalyticsTracker
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.adjust.sdk.AdjustEvent
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.dialog.ChooseDeliveryTimeBottomSheet
import com.almedex.ceptesok.databinding.LayoutCheckoutDeliveryOptionItemBinding
import com.almedex.ceptesok.model.entity.DeliveryDate
import com.almedex.ceptesok.model.entity.DeliveryOption
import com.almedex.ceptesok.model.entity.DeliveryTime
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.DeliveryOptionType

/**
 * A view that shows a delivery option item.
 */
class CheckoutDeliveryOptionItem(context: Context): BaseLayout<LayoutCheckoutDeliveryOptionItemBinding>(context), View.OnClickListener {
    /**
     * Replacing the option drops any slot chosen for the previous one: deliveryTime falls back to
     * firstSlot, or null if there is none. deliveryDate is left unchanged.
     */
    var deliveryOption: DeliveryOption? = null
        set(value) {
            field = value
            deliveryTime = value?.firstSlot
            if (inflated) {
                bindDeliveryOption()
            }
        }

    /**
     * Within this class deliveryDate is set only by the bottom sheet event, so it stays null until
     * a date is picked.
     */
    var deliveryDate: DeliveryDate? = null
    var deliveryTime: DeliveryTime? = null

    override fun onLayoutReady() {
        bindDeliveryOption()
    }

    override fun onSetupViews() {
        with(binding) {
            // The link and the whole row share onClick, which tells them apart by view identity.
            tvChangeOption.setOnClick(this@CheckoutDeliveryOptionItem)
            root.setOnClick(this@CheckoutDeliveryOptionItem)
        }
    }

    override fun onClick(v: View?) {
        // Clicks are ignored while the cart is still loading
        if(CartDetailsManager.getInstance().isPendingLoad) {
            return
        }

        if (v == binding.tvChangeOption) {
            ChooseDeliveryTimeBottomSheet.show(activity)
        } else if (v == binding.root) {
            selectDeliveryOption()
        }
    }

    /**
     * Does nothing when there is no option or it is already selected, so repeated taps on the
     * chosen row send no second selection or analytics. Otherwise it stores this row's date and
     * time under the option type, announces the time, then sends add_shipping_info to three
     * trackers.
     */
    fun selectDeliveryOption() {
        deliveryOption?.let {
            if (!it.isSelected) {
                CheckoutPayment.getInstance().selectDelivery(it)
                // An option with a null type is still selected, but gets no date or time entry and
                // no time event.
                it.type?.let { type ->
                    CheckoutPayment.getInstance().selectedDeliveryDates[type] = deliveryDate
                }
                it.type?.let { type ->
                    val checkoutPayment = CheckoutPayment.getInstance()
                    checkoutPayment.selectedDeliveryTimes[type] = deliveryTime
                    checkoutPayment.sendImmediately(CheckoutPayment.EVENT_DELIVERY_TIME_SELECTED)
                }

                val itemsList = ArrayList<Bundle>()
                val cartItemList = CartManager.Provider.getInstance().cartItems

                // Cart items always come from CartManager.Provider, but price, currency and bag
                // values come from app.cart.CartManager when the app type is G2M.
                val cartDetail = if (App.getInstance().appType == AppType.G2M) {
                    app.cart.CartManager.getInstance().cartDetail
                } else {
                    CartManager.Provider.getInstance().cartDetail
                }

                cartItemList?.forEach { skuOffer ->
                    val bundle = Bundle().apply {
                        AnalyticsUtils.putOfferBundle(this, skuOffer, skuOffer.analytics?.price?.value)
                        AnalyticsUtils.putEventParam("quantity", this, skuOffer.analytics?.quantity)
                    }

                    itemsList.add(bundle)
                }

                // Runs before itemsList is copied into the bundle below, so anything it adds to
                // the list is sent too.
                AnalyticsUtils.addBagItem(itemsList, cartDetail?.cartSummary?.bag?.bagAnalytics)

                val params = Bundle().apply {
                    AnalyticsUtils.putEventParam("currency", this, cartDetail?.cartSummary?.priceToPay?.currency)
                    AnalyticsUtils.putEventParam("value", this, cartDetail?.cartSummary?.priceToPay?.value)
                    AnalyticsUtils.putEventParam("shipping_tier", this, AnalyticsTracker.getDeliveryTypeLabel())
                    AnalyticsUtils.putEventParam(AnalyticsTracker.AnalyticsKey.COMPANY.value, this, AnalyticsTracker.getCompanyName())
                    AnalyticsUtils.putEventParam("items", this, itemsList.toTypedArray())
                }
                AnalyticsTracker.getInstance().logFirebaseEvent(params, "add_shipping_info")

                // The map and Adjust payloads also carry bag type and bag total price, which the
                // Firebase bundle lacks.
                HashMap<String, Any>().run {
                    AnalyticsUtils.putIfNotNull(this, "currency", cartDetail?.cartSummary?.priceToPay?.currency)
                    AnalyticsUtils.putIfNotNull(this, "value", cartDetail?.cartSummary?.priceToPay?.value)
                    AnalyticsUtils.putIfNotNull(this, "shipping_tier", AnalyticsTracker.getDeliveryTypeLabel())
                    AnalyticsUtils.putIfNotNull(this, AnalyticsTracker.AnalyticsKey.COMPANY.value, AnalyticsTracker.getCompanyName())
                    AnalyticsUtils.putIfNotNull(this, AnalyticsTracker.AnalyticsKey.BAG_TYPE.value, cartDetail?.cartSummary?.bag?.type)
                    AnalyticsUtils.putIfNotNull(this, AnalyticsTracker.AnalyticsKey.BAG_TOTAL_PRICE.value, cartDetail?.cartSummary?.bag?.totalPrice?.value)

                    AnalyticsTracker.sendTelnenixEvent("add_shipping_info", this)
                }

                AdjustEvent("7udthg").apply {
                    AnalyticsUtils.putPartnerParam(this, "currency", cartDetail?.cartSummary?.priceToPay?.currency)
                    AnalyticsUtils.putPartnerParam(this, "value", cartDetail?.cartSummary?.priceToPay?.value)
                    AnalyticsUtils.putPartnerParam(this, "shipping_tier", AnalyticsTracker.getDeliveryTypeLabel())
                    AnalyticsUtils.putPartnerParam(this, AnalyticsTracker.AnalyticsKey.COMPANY.value, AnalyticsTracker.getCompanyName())
                    AnalyticsUtils.putPartnerParam(this, AnalyticsTracker.AnalyticsKey.BAG_TYPE.value, cartDetail?.cartSummary?.bag?.type)
                    AnalyticsUtils.putPartnerParam(this, AnalyticsTracker.AnalyticsKey.BAG_TOTAL_PRICE.value, cartDetail?.cartSummary?.bag?.totalPrice?.value)

                    AnalyticsTracker.trackAdjustEvent(this)
                }
            }
        }
    }

    /**
     * During a pending load the fee is forced to the free label and the link hidden, returning
     * before the slot check. That text stays until bindDeliveryOption or a time event rewrites it.
     */
    fun updateSelectionState() {
        binding.ivSelection.isChecked = deliveryOption?.isSelected == true

        if(CartDetailsManager.getInstance().isPendingLoad) {
            with(binding) {
                tvChangeOption.setGone()
                tvDeliveryFee.setVisible()
                tvDeliveryFee.text = getString(R.string.free_3)
            }
            return
        }

        // The link shows only on the selected option, and only if its type allows choosing a slot.
        if (deliveryOption?.isSelected == true && deliveryOption?.type?.isSlotSelectable == true) {
            binding.tvChangeOption.setVisible()
        } else {
            binding.tvChangeOption.setGone()
        }
    }

    /**
     * Only the selected row applies a picked time, so unselected rows keep their own date and
     * time.
     */
    override fun onEventReceive(event: Int, vararg args: Any?) {
        if (event == CheckoutPayment.EVENT_DELIVERY_OPTION_SELECTED) {
            updateSelectionState()
        } else if (event == ChooseDeliveryTimeBottomSheet.EVENT_DELIVERY_TIME_SELECTED) {
            if (deliveryOption?.isSelected == true) {
                // The bottom sheet sends the selected date first, then the selected time
                deliveryDate = args[0] as DeliveryDate
                deliveryTime = args[1] as DeliveryTime

                binding.tvDeliveryInfo.setVisible()
                binding.tvDeliveryInfo.text = "${deliveryDate?.dateHeader} (${deliveryTime?.slotTime})"

                // A fee of 4.50 shows its priceText. A fee of 0.00 shows the free label, since
                // compareTo ignores scale where equals would not. A null or negative fee hides the
                // label.
                val slotDeliveryFee = deliveryTime?.slotDeliveryFee
                if (slotDeliveryFee?.value != null && slotDeliveryFee.value > 0.0.toBigDecimal()) {
                    binding.tvDeliveryFee.setVisible()
                    binding.tvDeliveryFee.text = slotDeliveryFee.priceText
                } else if (slotDeliveryFee?.value != null && slotDeliveryFee.value.compareTo(0.0.toBigDecimal()) == 0) {
                    binding.tvDeliveryFee.setVisible()
                    binding.tvDeliveryFee.text = getString(R.string.free_3)
                } else {
                    binding.tvDeliveryFee.setGone()
                }

                deliveryOption?.type?.let { type ->
                    CheckoutPayment.getInstance().selectedDeliveryDates[type] = deliveryDate
                }
                deliveryOption?.type?.let { type ->
                    val checkoutPayment = CheckoutPayment.getInstance()
                    checkoutPayment.selectedDeliveryTimes[type] = deliveryTime
                    checkoutPayment.sendImmediately(CheckoutPayment.EVENT_DELIVERY_TIME_SELECTED)
                }

                // Called only after both maps are written, so CheckoutPayment already holds the
                // new date and time.
                CheckoutPayment.getInstance().requestCheckoutSummary()
            }
        }
    }

    fun bindDeliveryOption() {
        with(binding) {
            tvDeliveryTitle.text = deliveryOption?.name
            // CARGO shows subInfo in the option info line even when blank; other types show it in
            // the delivery info line only if it is not blank.
            if (deliveryOption?.type === DeliveryOptionType.CARGO) {
                tvDeliveryInfo.setGone()
                tvDeliveryOptionInfo.setVisible()
                tvDeliveryOptionInfo.text = deliveryOption?.subInfo
            } else if (!deliveryOption?.subInfo.isNullOrBlank()) {
                tvDeliveryInfo.setVisible()
                tvDeliveryInfo.text = deliveryOption?.subInfo
                tvDeliveryOptionInfo.setGone()
            } else {
                tvDeliveryInfo.setGone()
                tvDeliveryOptionInfo.setGone()
            }

            // The first slot's fee matches the deliveryTime reset done in the setter.
            val deliveryFee = deliveryOption?.firstSlot?.deliveryFee
            if (deliveryFee?.value != null && deliveryFee.value > 0.0.toBigDecimal()) {
                binding.tvDeliveryFee.setVisible()
                binding.tvDeliveryFee.text = deliveryFee.priceText
            } else if (deliveryFee?.value != null && deliveryFee.value.compareTo(0.0.toBigDecimal()) == 0) {
                binding.tvDeliveryFee.setVisible()
                binding.tvDeliveryFee.text = getString(R.string.free_3)
            } else {
                binding.tvDeliveryFee.setGone()
            }
        }

        // Runs last so that a pending load can override the fee just bound.
        updateSelectionState()
    }
}
