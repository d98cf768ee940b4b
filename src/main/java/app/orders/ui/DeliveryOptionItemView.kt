/*
 * Renders one checkout delivery option row and, when tapped, makes its option the checkout's
 * selected one. Selection writes the slot and option into the CheckoutManager singleton and
 * broadcasts checkoutEvent; rows receiving that event refresh their check mark through
 * updateSelectionUi. After selecting, the same shipping data goes to three analytics sinks: a
 * Firebase bundle, a params map for sendTelnenixEvent and an Adjust event. The option setter and
 * setSlotData re-render only when inflated, and onLayoutReady covers binding that came earlier.
 */
package app.orders.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsUtils
import app.repository.AnalyticsTracker
import app.cart.CartManager
import app.cart.CheckoutManager
import app.cart.InteractionManager
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.adjust.sdk.AdjustEvent
import com.almedex.ceptesok.databinding.LayoutCheckoutDeliveryOptionItemBinding
import com.almedex.ceptesok.model.entity.DeliveryOption
import com.almedex.ceptesok.model.enum_.DeliveryOptionType
import g2m.model.entity.G2MSlot

class DeliveryOptionItemView(context: Context) : BaseLayout<LayoutCheckoutDeliveryOptionItemBinding>(context), View.OnClickListener {
   /**
    * Assigning re-renders the row only once inflated; before that onLayoutReady does it.
    */
   var deliveryOption: DeliveryOption? = null
      set(value) {
         field = value
         if (inflated) bindDeliveryText()
      }

   var slot: G2MSlot? = null

   val deliveryOptionType: DeliveryOptionType?
      get() = deliveryOption?.type

   override fun onLayoutReady() {
      bindDeliveryText()
   }

   override fun onSetupViews() {
      binding.root.setOnClick(this)
   }

   override fun onClick(v: View?) {
      // Touches the interaction manager singleton before handling the click
      InteractionManager.instance
      when (v) {
         binding.root -> selectOption()
      }
   }

   fun selectOption() {
      /**
       * Prevents selected item to be send current checkout action subscribers
       */
      if (deliveryOption?.isSelected != false) return

      CheckoutManager.getInstance().apply {
         // Inside apply these names are CheckoutManager's own fields: the previous selection is
         // cleared before this row's option replaces it, leaving one option marked selected.
         slot = this@DeliveryOptionItemView.slot
         deliveryOption?.isSelected = false
         deliveryOption = this@DeliveryOptionItemView.deliveryOption?.apply {
            isSelected = true
         }
         // Sent only after slot and option are both set, so listeners, this row included, read the
         // new selection.
         sendImmediately(CheckoutManager.checkoutEvent)
      }

      val tracker = AnalyticsTracker.instance
      val cartItems = CartManager.getInstance().cartItems
      val cartDetail = CartManager.getInstance().cartDetail
      val items = AnalyticsTracker.buildItemBundles(cartItems)
      AnalyticsUtils.addBagAnalytics(items, cartDetail?.cartSummary?.bag?.bagAnalytics)
      // Items without analytics count as 0, e.g. quantities 2 and 3 plus one item without
      // analytics give 5; null when cartItems is null.
      val quantity = cartItems?.sumOf { it.analytics?.quantity ?: 0L }

      val bundle = Bundle()
      AnalyticsUtils.putBundleValue("currency", bundle, cartDetail?.cartSummary?.priceToPay?.currency)
      AnalyticsUtils.putBundleValue("value", bundle, cartDetail?.cartSummary?.priceToPay?.value)
      AnalyticsUtils.putBundleValue("shipping_tier", bundle, AnalyticsTracker.getDeliveryTypeLabel())
      AnalyticsUtils.putBundleValue("quantity", bundle, quantity)
      AnalyticsUtils.putBundleValue(AnalyticsTracker.AnalyticsKey.COMPANY.value, bundle, "g2m")
      AnalyticsUtils.putBundleValue("items", bundle, items.toTypedArray())
      tracker.logFirebaseEvent(bundle, "add_shipping_info")

      // Carries the bundle's currency, value, shipping tier and company plus bag type and bag
      // total price, but no quantity or items.
      val params = HashMap<String, Any>()
      AnalyticsUtils.putMapValue(params, "currency", cartDetail?.cartSummary?.priceToPay?.currency)
      AnalyticsUtils.putMapValue(params, "value", cartDetail?.cartSummary?.priceToPay?.value)
      AnalyticsUtils.putMapValue(params, "shipping_tier", AnalyticsTracker.getDeliveryTypeLabel())
      AnalyticsUtils.putMapValue(params, AnalyticsTracker.AnalyticsKey.COMPANY.value, "g2m")
      AnalyticsUtils.putMapValue(params, AnalyticsTracker.AnalyticsKey.BAG_TYPE.value, cartDetail?.cartSummary?.bag?.type)
      AnalyticsUtils.putMapValue(
         params,
         AnalyticsTracker.AnalyticsKey.BAG_TOTAL_PRICE.value,
         cartDetail?.cartSummary?.bag?.totalPrice?.value
      )
      AnalyticsTracker.sendTelnenixEvent("add_shipping_info", params)

      // The Adjust event gets the same keys and values as the params map above.
      val event = AdjustEvent("ADJUST_EVENT_TOKEN")
      AnalyticsUtils.putEventValue(event, "currency", cartDetail?.cartSummary?.priceToPay?.currency)
      AnalyticsUtils.putEventValue(event, "value", cartDetail?.cartSummary?.priceToPay?.value)
      AnalyticsUtils.putEventValue(event, "shipping_tier", AnalyticsTracker.getDeliveryTypeLabel())
      AnalyticsUtils.putEventValue(event, AnalyticsTracker.AnalyticsKey.COMPANY.value, "g2m")
      AnalyticsUtils.putEventValue(event, AnalyticsTracker.AnalyticsKey.BAG_TYPE.value, cartDetail?.cartSummary?.bag?.type)
      AnalyticsUtils.putEventValue(
         event,
         AnalyticsTracker.AnalyticsKey.BAG_TOTAL_PRICE.value,
         cartDetail?.cartSummary?.bag?.totalPrice?.value
      )
      AnalyticsTracker.trackAdjustEvent(event)
   }

   fun bindDeliveryText() {
      binding.tvDeliveryTitle.text = "Planlı Teslimat"
      // The fee is hidden here and again in updateSelectionUi, so no path of this row shows it.
      binding.tvDeliveryFee.setGone()

      // CARGO options show their own subInfo; every other type shows the slot's delivery message,
      // hidden when that is null or empty.
      if (deliveryOption?.type == DeliveryOptionType.CARGO) {
         binding.tvDeliveryInfo.setGone()
         binding.tvDeliveryOptionInfo.setVisible()
         binding.tvDeliveryOptionInfo.text = deliveryOption?.subInfo
      } else {
         binding.tvDeliveryOptionInfo.setGone()
         val text = slot?.deliveryMessage
         if (text.isNullOrEmpty()) {
            binding.tvDeliveryInfo.setGone()
         } else {
            binding.tvDeliveryInfo.setVisible()
            binding.tvDeliveryInfo.text = text
         }
      }

      /**
       * Show/hide content on selection
       */
      updateSelectionUi()
   }

   fun updateSelectionUi() {
      // A null option or null flag shows as unchecked; the change-option link is always hidden.
      binding.ivSelection.isChecked = deliveryOption?.isSelected ?: false
      binding.tvChangeOption.setGone()
      binding.tvDeliveryFee.setGone()
   }

   override fun onEventReceive(event: Int, vararg args: Any?) {
      when (event) {
         // Listened events
         CheckoutManager.checkoutEvent -> updateSelectionUi()
      }
   }

   fun setEstimatedDeliveryDate(date: String?) {
      if (inflated) bindDeliveryText()
   }

   fun setSlotData(slot: G2MSlot) {
      this.slot = slot
      // Only the selected row pushes its slot into CheckoutManager; an unselected row keeps the
      // slot locally until selectOption copies it.
      if (deliveryOption?.isSelected == true) {
         CheckoutManager.getInstance().slot = slot
      }
      if (inflated) bindDeliveryText()
   }
}
