/*
 * Runs one of 29 UI or manager actions from a single function-typed object, so one class can serve
 * as many different click or callback handlers. The integer fixed at construction picks the
 * branch, and the branch casts the stored receiver to the type it needs. If caseIndex and the
 * receiver's type don't match, a ClassCastException is thrown when the function runs, not when it
 * is built. Any index outside 0 to 28 goes to the credit-card branch. No state is kept between
 * calls other than the two constructor values.
 */
package app.account

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import app.adapter.MyOrderAdapter
import app.addressdetail.AddressSelectionSheet
import app.addressdetail.GrammageBottomSheet
import app.addressdetail.SkuOfferVariantSheet
import app.cart.AddressSelectionHandler
import app.cart.CheckoutManager
import app.cart2.AddressItemHolder
import app.cart2.CartListItemView
import app.checkout.AddressManager
import app.checkout.CartManager
import app.checkout.CheckoutPayment
import app.checkout.DeeplinkRouter
import app.checkout.LoginManager
import app.checkout.MasterpassManager
import app.checkout.NotificationPermissionHandler
import app.orders.MyOrdersFragment2
import app.orders.ui.ShipmentItemView
import app.orders.ui.SubPaymentOptionItemView
import app.permission.BaseManager
import app.permission.EventBus
import app.repository.PreferencesStore
import app.ui.util.animateSlideFadeIn
import app.ui.util.setGone
import app.ui.util.setVisible
import app.ui.util.toggleKeyboard
import app.util.IntentUtils
import com.almedex.ceptesok.controller.dialog.UpdatedCartItemsBottomSheet
import com.almedex.ceptesok.controller.fragment.soknet.SokNetApplyFragment
import com.almedex.ceptesok.controller.fragment.soknet.SokNetPayFragment
import com.almedex.ceptesok.model.enum_.AgreementType
import com.almedex.ceptesok.model.enum_.QuantityType
import com.almedex.ceptesok.model.request.AddToFavouriteRequest
import com.almedex.ceptesok.model.request.DeleteAddressRequest
import com.almedex.ceptesok.model.request.DeleteFromFavouriteRequest
import com.almedex.ceptesok.model.request.GetCheckoutSummaryRequest
import com.almedex.ceptesok.model.request.OrderDeliveredRequest
import com.almedex.ceptesok.view.layout.CartAddRemoveProductButtonLayout
import com.almedex.ceptesok.view.layout.CheckoutOrderSummaryLayout
import com.almedex.ceptesok.view.layout.WinBalanceStaticPriceLayout
import creditcard.CreditCardListItemView
import g2m.view.layout.G2MAddCreditCardLayout
import g2m.view.layout.G2MCartAddRemoveProductButtonLayout
import g2m.view.layout.G2MDeliveryFeeProgressLayout
import g2m.view.layout.G2MExpandableOrderButtonLayout
import g2m.view.layout.G2MProductDetailAddRemoveToCartButtonLayout
import g2m.view.widget.G2MDeliveryFeeProgressView
import security.CryptoUtils
import productlist.ProductListFragment2
import java.math.BigDecimal

// Shared callback: caseIndex selects which action runs against the bound receiver.
class SwitchingFunction(val caseIndex: Int, val receiver: Any?) : () -> Unit {
    /**
     * The result of call is dropped here, so the values returned by branches 3 and 4 reach only
     * callers that call call() directly.
     */
    override fun invoke() { call() }

    /**
     * Every branch returns Unit except 3 and 4, which pass on whatever their static helper
     * returns.
     */
    fun call(): kotlin.Any? {
        when(caseIndex) {
            0 -> {
                (receiver as G2mPaymentOptionsFragment).finish()
                return Unit
            }
            1 -> {
                val fragment = receiver as ProductDetailFragment2
                // The favourite icon stops taking clicks before the request is sent, so more taps
                // cannot start another toggle from this handler while the request is pending.
                fragment.binding.ivFavorite.isClickable = false
                // The check "== true" treats a null favourite state as not favourited, so an
                // unknown state sends an add request.
                if (fragment.favourite == true) {
                    fragment.sendRequest(DeleteFromFavouriteRequest().apply { this.receiver = fragment; this.skuId = fragment.skuOffer?.sku?.id }, true)
                }
                else {
                    // The add request sends offer, product and sku IDs, while the delete request
                    // sends only the sku ID. A missing part of skuOffer gives a null ID instead of
                    // an exception.
                    fragment.sendRequest(AddToFavouriteRequest().apply { this.receiver = fragment; this.skuOfferId = fragment.skuOffer?.id; this.productId = fragment.skuOffer?.product?.id; this.skuId = fragment.skuOffer?.sku?.id }, true)
                }
                return Unit
            }
            2 -> {
                (receiver as G2mSearchFragment).activity.toggleKeyboard()
                return Unit
            }
            // Returns the helper's result as it is, so the caller may get a value other than Unit.
            3 -> { return SokNetApplyFragment.showAgreementAction(receiver as SokNetApplyFragment) }
            4 -> { return SokNetPayFragment.isFragmentAdded(receiver as SokNetPayFragment) }
            5 -> {
                (receiver as MyOrdersFragment2).binding.tabLayout.getTabAt(1)?.select()
                return Unit}
            6 -> {
                val fragment = receiver as ProductListFragment2
                // Starts a first-page reload: it clears the analytics parameters and shows the
                // skeleton and category loading states before any data is requested.
                fragment.mAnalyticsBulkEventManager.setProductListParams(null, null, null, null, null)
                fragment.setSkeletonVisible(true)
                fragment.binding.mainCategoriesLayout.loading = true
                fragment.binding.subCategoriesLayout.loading = true
                // The list is emptied and page is set to zero before the request, so the reload
                // starts from an empty list at page zero.
                fragment.mSkuOfferList.clear()
                fragment.page = 0
                // 0 and 8 are Android's View.VISIBLE and View.GONE, so the filter badge shows only
                // while filters are applied.
                fragment.binding.toolbar.ivFilterNotification.visibility = if (fragment.mFilterManager.hasAppliedFilters()) 0 else 8
                // The subcategory wins when it is set. For example, with main 5 and sub null, the
                // request uses 5. With sub 12, it uses 12.
                val categoryId = fragment.subCategoryId ?: fragment.mainCategoryId
                fragment.sendGetProductListRequest(categoryId, false)
                return Unit}
            7 -> {
                // Throws if the cart manager has no current activity.
                UpdatedCartItemsBottomSheet.show((receiver as CartManager).currentActivity!!, UpdatedCartItemsBottomSheet.Type.UPDATED_ITEM_FOR_CART)
                return Unit}
            8 -> {
                (receiver as CheckoutPayment).currentActivity?.triggerBackPress(false)
                return Unit}
            9 -> {
                val addressManager = AddressManager.Provider.getInstance()
                val router = receiver as DeeplinkRouter
                // The router's own runWhenAddressSelected is wrapped in a lambda and given to the
                // shared address manager, which decides when to run it.
                addressManager.runWhenAddressSelected({ router.runWhenAddressSelected() }, false)
                return Unit}
            10 -> {
                BaseManager.sendImmediately(receiver as LoginManager, LoginManager.errorEventCode)
                return Unit}
            11 -> {
                val masterpassManager = receiver as MasterpassManager
                // If masterPass is null, the arguments are never evaluated, so apiToken!! can only
                // throw when masterPass is present.
                masterpassManager.masterPass?.resendOtp(masterpassManager.apiToken!!, masterpassManager.resendOtpListener)
                return Unit}
            12 -> {
                val handler = receiver as NotificationPermissionHandler
                // Throws if no activity is attached to the handler.
                IntentUtils.openAppSettings(handler.currentActivity!!, handler.requestCode)
                return Unit}
            13 -> {
                (receiver as AddressSelectionHandler).onReady = null
                return Unit}
            14 -> {
                val checkoutManager = receiver as CheckoutManager
                // Only two error codes lead to action. Any other code, or a null failed summary,
                // does nothing.
                if (checkoutManager.failedCheckoutSummary?.code == "INSUFFICIENT_STOCK_ERROR") {
                    checkoutManager.currentActivity!!.finish()
                }
                else if (checkoutManager.failedCheckoutSummary?.code == "PAYMENT_CHOICE_NOT_VALID_EXCEPTION") {
                    // The cast requires the failed summary's request to be a
                    // GetCheckoutSummaryRequest and throws otherwise. A null or false digital-card
                    // flag takes the rollback path.
                    if ((checkoutManager.failedCheckoutSummary?.request as GetCheckoutSummaryRequest).isSendingForDigitalCard == true) {
                        checkoutManager.requestCheckoutSummary()
                    }
                    else {
                        // All three earlier payment choices are restored together, so the repeated
                        // summary request is built from one consistent earlier selection.
                        checkoutManager.paymentOption = checkoutManager.previousPaymentOption
                        checkoutManager.selectedCardOption = checkoutManager.previousSelectedCardOption
                        checkoutManager.paymentMethod = checkoutManager.previousPaymentMethod
                        checkoutManager.requestCheckoutSummary()
                    }
                }
                return Unit}
            15 -> {
                (receiver as MyOrderAdapter).onChangeMarketClick?.invoke()
                return Unit}
            16 -> {
                val layout = receiver as G2MAddCreditCardLayout
                // Shows an info dialog built from a string resource and a fixed terms page
                // address.
                CryptoUtils.showInfoDialog(layout.activity, layout.getString2(2131886122), "https://www.masterpassturkiye.com/terms-and-conditions")
                return Unit}
            17 -> {
                val cartManager = app.cart.CartManager.getInstance()
                val layout = receiver as G2MCartAddRemoveProductButtonLayout
                // skuOfferId!! throws if the offer or its ID is null. The product ID and quantity
                // may be null and are passed through as they are.
                cartManager.deleteCartItem(layout.offer?.skuOfferId!!, layout.offer?.product?.id, true, layout.offer?.quantity)
                return Unit}
            18 -> {
                val binding = (receiver as G2MDeliveryFeeProgressLayout).binding
                val deliveryFeeProgressView = binding.deliveryFeeProgressView
                deliveryFeeProgressView.freeReached = false
                // Both animators are cancelled so they stop updating the bar before its container
                // is hidden and the success row slides in.
                deliveryFeeProgressView.progressAnimator?.cancel()
                deliveryFeeProgressView.widthAnimator?.cancel()
                binding.flProgressBarContainer.setGone()
                binding.llFreeDeliverySuccess.setVisible()
                binding.llFreeDeliverySuccess.animateSlideFadeIn()
                return Unit}
            19 -> {
                val layout = receiver as G2MExpandableOrderButtonLayout
                // With a saved delivery address the variant sheet opens. Without one the user is
                // asked to choose an address first. skuOffer!! throws only on the address path.
                if (PreferencesStore.Provider.getInstance(layout.activity).getDeliveryAddress() != null) {
                    SkuOfferVariantSheet.Launcher.launch(layout.activity, layout.skuOffer!!)
                }
                else {
                    AddressSelectionSheet().show(layout.activity)
                }
                return Unit}
            20 -> {
                val layout = receiver as G2MProductDetailAddRemoveToCartButtonLayout
                if (PreferencesStore.Provider.getInstance(layout.activity).getDeliveryAddress() != null) {
                    // Items sold by weight and items sold by count act differently only when the
                    // item is already in the cart.
                    if (layout.skuOffer?.sku?.cartQuantity?.quantityType == QuantityType.KG) {
                        // compareTo ignores scale, unlike BigDecimal.equals, so a pending quantity
                        // of 0.00 still counts as zero and adds the initial amount, or 1.0 if none
                        // is set.
                        if (app.cart.CartManager.getInstance().getQuantityWithPending(layout.skuOffer?.id).compareTo(BigDecimal.valueOf(0.0)) == 0) {
                            layout.changeQuantity(layout.skuOffer?.sku?.cartQuantity?.initial ?: BigDecimal.valueOf(1.0))
                        }
                        else {
                            // An item sold by weight that is already in the cart opens the
                            // grammage sheet, which works from the sku offer and not its offer ID.
                            GrammageBottomSheet().apply { this.skuOffer = layout.skuOffer; this.useSkuOfferId = false }.show(layout.activity)
                        }
                    }
                    else {
                        // For count-based items only the first add happens here. A nonzero
                        // quantity leaves this tap doing nothing.
                        if (app.cart.CartManager.getInstance().getQuantityWithPending(layout.skuOffer?.id).compareTo(BigDecimal.valueOf(0.0)) == 0) {
                            layout.changeQuantity(layout.skuOffer?.sku?.cartQuantity?.initial ?: BigDecimal.valueOf(1.0))
                        }
                    }
                }
                else {
                    AddressSelectionSheet().show(layout.activity)
                }
                return Unit}
            21 -> {
                val itemView = receiver as SubPaymentOptionItemView
                val option = itemView.option
                // Tapping an option that is already selected does nothing. A null option is
                // ignored too.
                if (option != null && !option.isSelected) {
                    itemView.binding.radioButton.isChecked = true
                    option.isSelected = true
                    // The selection event is sent right away with the option, after the radio and
                    // the model flag are both set.
                    itemView.sendEvent(SubPaymentOptionItemView.selectionEvent, EventBus.ReceiveType.IMMEDIATELY, option)
                }
                return Unit}
            22 -> {
                val itemView = receiver as ShipmentItemView
                itemView.sendRequest(OrderDeliveredRequest().apply { this.orderShipmentId = itemView.shipment?.id }, true)
                return Unit}
            23 -> {
                val view = receiver as G2MDeliveryFeeProgressView
                // Waits 800 ms on the view's own message queue before highlighting.
                view.postDelayed({ view.highlightComparisons() }, 800)
                return Unit}
            24 -> {
                val addressManager = AddressManager.Provider.getInstance()
                val holder = receiver as AddressItemHolder
                val request = DeleteAddressRequest()
                request.id = holder.address?.id
                request.isInvoiceAddress = holder.address?.isInvoiceAddress()
                // The address manager, not the holder, receives the delete response. If the
                // manager has no current activity, no request is sent.
                request.receiver = addressManager
                addressManager.currentActivity?.sendRequest(request, true)
                return Unit}
            25 -> {
                // Moves the offer from the cart to favourites. A null offer is passed through as
                // it is.
                CartManager.Provider.getInstance().removeAndAddFavorite((receiver as CartAddRemoveProductButtonLayout).offer)
                return Unit}
            26 -> {
                val cartManager = CartManager.Provider.getInstance()
                val itemView = receiver as CartListItemView
                // Same deletion as branch 17, but for the cart list row. skuOfferId!! throws when
                // missing.
                cartManager.deleteCartItem(itemView.offer?.skuOfferId!!, itemView.offer?.product?.id, true, itemView.offer?.quantity)
                return Unit}
            27 -> {
                // A static call that uses no data from the receiver.
                CheckoutOrderSummaryLayout.requestAgreements(AgreementType.SALE_INFORMATION)
                return Unit}
            28 -> {
                val layout = receiver as WinBalanceStaticPriceLayout
                if (!layout.isSelected) {
                    // Other price layouts are told to reset first, so the earlier choice clears
                    // before this one is marked selected and rendered.
                    layout.sendEvent(WinBalanceStaticPriceLayout.resetEventId, EventBus.ReceiveType.IMMEDIATELY)
                    layout.isSelected = true
                    layout.renderPrice()
                    val currentPrice = layout.staticPrice
                    if (currentPrice != null && !currentPrice.isOtherType) {
                        // Any earlier animation is reset before a new one is built and kept in
                        // layout.animatorSet.
                        layout.resetAnimation()
                        val llBenefit = layout.binding.llBenefit
                        val scaleUp = AnimatorSet()
                        scaleUp.playTogether(ObjectAnimator.ofFloat(llBenefit, "scaleX", 1.0f, 1.15f), ObjectAnimator.ofFloat(llBenefit, "scaleY", 1.0f, 1.15f))
                        scaleUp.duration = 400
                        // The sequence runs 400 ms scale-up to 1.15, then a 2000 ms shake of ±3
                        // degrees, then a 400 ms scale-down, for 2800 ms in all.
                        val shake = ObjectAnimator.ofFloat(llBenefit, "rotation", 0f, -3f, 3f, -3f, 3f, -3f, 3f, -3f, 3f, 0f).apply { this.duration = 2000 }
                        val scaleDown = AnimatorSet()
                        scaleDown.playTogether(ObjectAnimator.ofFloat(llBenefit, "scaleX", 1.15f, 1.0f), ObjectAnimator.ofFloat(llBenefit, "scaleY", 1.15f, 1.0f))
                        scaleDown.duration = 400
                        val animatorSet = AnimatorSet()
                        animatorSet.playSequentially(scaleUp, shake, scaleDown)
                        animatorSet.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // Runs after the whole sequence ends, including a scale-down that
                                // was cut short, because onAnimationEnd also fires on cancel.
                                layout.correctSelectedElementIfNeeded()
                            }
                        })
                        animatorSet.start()
                        layout.animatorSet = animatorSet
                    }
                }
                val staticPrice = layout.staticPrice
                // The selection event goes out even when the layout was already selected, as long
                // as a static price exists.
                if (staticPrice != null) layout.sendEvent(WinBalanceStaticPriceLayout.selectionEventId, EventBus.ReceiveType.IMMEDIATELY, staticPrice)
                return Unit}
            else -> {
                val itemView = receiver as CreditCardListItemView
                // The fallback branch for every index not listed above. It sends an event only
                // when the payment option has a credit card.
                if (itemView.paymentOption?.creditCard != null) itemView.sendEvent(CreditCardListItemView.selectionEvent, EventBus.ReceiveType.IMMEDIATELY, itemView.paymentOption!!.creditCard!!)
                return Unit}
        }
    }
}
