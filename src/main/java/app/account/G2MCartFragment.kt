/*
 * Shows the user's cart, sends checkout and cart-view analytics, and lets the user clear the cart
 * or cancel an additional order. Each resume sets the bag type on CartManager and requests the
 * cart detail. A cartDetailEvent then drives onEventReceive, which logs view_cart once per
 * instance, fills the sub-layouts, switches between the empty and non-empty views and picks the
 * delivery-fee footer state. A cartSummaryEvent asks for a fresh cart detail only while this
 * fragment is current and visible. One sales layout, built in prepareUI, moves between two
 * containers as the cart empties or fills, and the footer's progress layout keeps lastDeliveryFree
 * and minimumWarningShown between events to choose its next state.
 */
package app.account

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.adjust.sdk.AdjustEvent
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentG2mCartBinding
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.BagType
import g2m.controller.activity.G2MCheckoutActivity
import g2m.view.layout.G2MDeliveryFeeProgressLayout
import g2m.view.layout.sales.G2MSalesLayout
import app.analytics.AnalyticsUtils
import app.repository.AnalyticsTracker
import app.cart.CartManager
import app.cart.OrderCartHandler
import app.dialog.AlertDialogBuilder
import app.actions.BaseFragmentActivity
import app.ui.util.animateSlideFadeIn
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import app.cart.OrderCartHandler.Listener as ApiListener
import java.math.BigDecimal

/**
 * The fragment is its own click listener, and onClick dispatches by comparing the clicked view
 * against binding views by identity.
 */
class G2MCartFragment : BaseCepteSokFragment<FragmentG2mCartBinding>(), View.OnClickListener {

    /**
     * Built once in prepareUI and then reparented between flEmptySalesView and flNotEmptySalesView
     * on each cart detail event, so there is only ever one instance.
     */
    var salesLayout: G2MSalesLayout? = null
    /**
     * Guards the view_cart analytics so they fire on the first cartDetailEvent only; nothing shown
     * here resets it, so later events for this instance skip logging.
     */
    var cartLoaded: Boolean = false

    /**
     * Together with the next three overrides, this declares that the screen needs login and a
     * delivery address and hides the bottom navigation.
     */
    override fun isLoginRequired(): Boolean = true

    override fun isAddressAware(): Boolean = true

    override fun isBottomNavigationVisible(): Boolean = false

    override fun isAddressRequired(): Boolean = true

    override fun prepareUI() {
        super.prepareUI()

        with(binding) {
            ivClear.setColorFilter(baseActivity.getColor(R.color.dark_el_primary_red))

            // setCalledFromCard(true) is applied before the layout is placed in any container, so
            // it is configured by the time onEventReceive attaches it.
            salesLayout = G2MSalesLayout(baseActivity).apply {
                this.setCalledFromCard(true)
            }

            emptyViewLayout.setDescription(getString(R.string.offer_not_found))
            emptyViewLayout.setButtonText(getString(R.string.drop_in_your_cart))
            // The empty-state button navigates away rather than acting on the cart, which is empty
            // at that point.
            emptyViewLayout.setEmptyButtonListener { onStartShoppingButtonClick() }
            emptyViewLayout.setImage(R.drawable.empty_cart)
        }
    }

    private fun onStartShoppingButtonClick() {
        // The two flags are combined with a bitwise or, so both take effect in the single call
        // that brings AccountProfileFragment forward.
        BaseFragmentActivity.showActivityFragment(
            baseActivity,
            AccountProfileFragment::class.java,
            null,
            BaseFragmentActivity.FLAG_FRAGMENT_REORDER_TO_FRONT or BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_NESTED_STACK
        )
    }

    override fun setListeners() {
        super.setListeners()

        binding.apply {
            // All three click targets share this fragment as listener, so any new clickable view
            // must also get a branch in onClick or its taps are ignored.
            ivClear.setOnClick(this@G2MCartFragment)
            footer.btnContinue.setOnClick(this@G2MCartFragment)

            lytAdditionalOrderEnabledCart.tvAdditionalOrderEnabledCancel.setOnClick(
                this@G2MCartFragment
            )
        }
    }

    override fun onClick(view: View?) {
        if (view == binding.ivClear) {
            AlertDialogBuilder().apply {
                title = this@G2MCartFragment.getString(R.string.alert)
                message(this@G2MCartFragment.getString(R.string.clear_product_list_title))
                positiveButton(this@G2MCartFragment.getString(R.string.yes), {
                    // Only onSuccess is overridden, and it does nothing, so a failure goes to the
                    // listener's default onFailure.
                    OrderCartHandler.clearCart(object : ApiListener<Unit> {
                        override fun onSuccess(response: Unit, statusCode: Int) {
                        }
                    })
                })
                negativeButton(this@G2MCartFragment.getString(R.string.no), null)
                dismissAction = null
                closeVisible = true
            }.show(baseActivity)
        } else if (view == binding.footer.btnContinue) {
            // Checkout is started before any analytics call, so the events below describe the cart
            // as it was at click time, read again from CartManager.
            G2MCheckoutActivity.start(baseActivity)

            val tracker = AnalyticsTracker.get()
            val cartItems = CartManager.get().cartDetail?.cartItems
            val cartDetail = CartManager.get().cartDetail

            // addBagItem receives the same list that is later sent as the items array, so it must
            // run before the Firebase bundle is built.
            val itemBundles = AnalyticsTracker.buildItemBundles(cartItems)
            AnalyticsUtils.addBagItem(itemBundles, cartDetail?.cartSummary?.bag?.bagAnalytics)

            // Items with no analytics count as zero. For example, quantities 2 and 3 plus one item
            // without analytics give 5. If cartItems is null the total is null, not zero.
            val totalQuantity = cartItems?.sumOf { it.analytics?.quantity ?: 0L }

            // The Firebase begin_checkout event carries currency, value, quantity, company and the
            // item bundles, and putEventParam receives values even when they are null.
            tracker.logFirebaseEvent(Bundle().apply {
                AnalyticsUtils.putEventParam("currency", this, cartDetail?.cartSummary?.priceToPay?.currency)
                AnalyticsUtils.putEventParam("value", this, cartDetail?.cartSummary?.priceToPay?.value)
                AnalyticsUtils.putEventParam("quantity", this, totalQuantity)
                AnalyticsUtils.putEventParam(AnalyticsTracker.AnalyticsKey.COMPANY.value, this, "g2m")
                AnalyticsUtils.putEventParam("items", this, itemBundles.toTypedArray())
            }, "begin_checkout")

            // This map is filled through putIfNotNull, so missing values are left out. It adds bag
            // type and bag total price but carries no quantity or items.
            AnalyticsTracker.sendTelnenixEvent("begin_checkout", hashMapOf<String, Any>().apply {
                AnalyticsUtils.putIfNotNull(this, "currency", cartDetail?.cartSummary?.priceToPay?.currency)
                AnalyticsUtils.putIfNotNull(this, "value", cartDetail?.cartSummary?.priceToPay?.value)
                AnalyticsUtils.putIfNotNull(this, AnalyticsTracker.AnalyticsKey.COMPANY.value, "g2m")
                AnalyticsUtils.putIfNotNull(this, AnalyticsTracker.AnalyticsKey.BAG_TYPE.value, cartDetail?.cartSummary?.bag?.type)
                AnalyticsUtils.putIfNotNull(this, AnalyticsTracker.AnalyticsKey.BAG_TOTAL_PRICE.value, cartDetail?.cartSummary?.bag?.totalPrice?.value)
            })

            // Adjust
            AnalyticsTracker.trackAdjustEvent(AdjustEvent("ADJUST_EVENT_TOKEN").apply {
                // The partner parameters repeat the keys of the map above: currency, value,
                // company, bag type and bag total price.
                AnalyticsUtils.putPartnerParam(this, "currency", cartDetail?.cartSummary?.priceToPay?.currency)
                AnalyticsUtils.putPartnerParam(this, "value", cartDetail?.cartSummary?.priceToPay?.value)
                AnalyticsUtils.putPartnerParam(this, AnalyticsTracker.AnalyticsKey.COMPANY.value, "g2m")
                AnalyticsUtils.putPartnerParam(this, AnalyticsTracker.AnalyticsKey.BAG_TYPE.value, cartDetail?.cartSummary?.bag?.type)
                AnalyticsUtils.putPartnerParam(this, AnalyticsTracker.AnalyticsKey.BAG_TOTAL_PRICE.value, cartDetail?.cartSummary?.bag?.totalPrice?.value)
            })

            // Facebook
            val checkoutValue = cartDetail?.cartSummary?.priceToPay?.value
            // The checkout value is passed as its own argument, apart from the bundle, and may be
            // null when the summary is missing.
            tracker.logFacebookEvent(
                "fb_mobile_initiated_checkout",
                checkoutValue,
                Bundle().apply {
                AnalyticsUtils.putEventParam("fb_content_type", this, "product")
                AnalyticsUtils.putEventParam("fb_content", this, tracker.buildFbContentJson(cartItems))
                AnalyticsUtils.putEventParam("fb_currency", this, cartDetail?.cartSummary?.priceToPay?.currency)
                AnalyticsUtils.putEventParam(AnalyticsTracker.AnalyticsKey.COMPANY.value, this, "g2m")
            })
        } else if (view == binding.lytAdditionalOrderEnabledCart.tvAdditionalOrderEnabledCancel) {
            // The negative button performs the cancellation and the positive button only carries a
            // label, which reverses the usual roles.
            AlertDialogBuilder().apply {
                title = getString(R.string.additional_order_enabled_alert_title)
                message(getString(R.string.additional_order_enabled_alert_message))
                positiveButton(getString(R.string.continue_shopping), null)
                negativeButton(getString(R.string.additional_order_enabled_alert_cancel_button), {
                    // The progress dialog is shown before the request and hidden in both
                    // callbacks. Any new exit path from the request must also hide it.
                    showProgressDialog(true)
                    OrderCartHandler.cancelAdditionalOrder(
                        object : ApiListener<Unit> {
                            override fun onSuccess(response: Unit, statusCode: Int) {
                                showProgressDialog(false)
                            }

                            override fun onFailure(
                                response: Unit,
                                message: String,
                                statusCode: Int
                            ) {
                                showProgressDialog(false)
                                // The dialog is hidden first, then the default failure handling
                                // runs.
                                super.onFailure(response, message, statusCode)
                            }
                        }
                    )
                })
                dismissAction = null
                closeVisible = true
            }.show(baseActivity)
        }
    }

    /**
     * Only two events are handled: cartDetailEvent redraws the whole screen from CartManager, and
     * cartSummaryEvent only asks for a new cart detail.
     */
    override fun onEventReceive(what: Int, vararg args: Any?) {
        super.onEventReceive(what, *args)

        if (what == CartManager.cartDetailEvent) {
            binding.apply {
                // This one snapshot feeds every sub-layout below. Null is passed through, and each
                // layout gets the same value.
                val cartDetail = CartManager.get().cartDetail

                if (!cartLoaded) {
                    val tracker = AnalyticsTracker.get()
                    val cartItems = cartDetail?.cartItems
                    val latestCartDetail = CartManager.get().cartDetail

                    val itemBundles = AnalyticsTracker.buildItemBundles(cartItems)
                    AnalyticsUtils.addBagItem(itemBundles, latestCartDetail?.cartSummary?.bag?.bagAnalytics)

                    val totalQuantity = cartItems?.sumOf { it.analytics?.quantity ?: 0L }

                    tracker.logFirebaseEvent(Bundle().apply {
                        AnalyticsUtils.putEventParam("currency", this, latestCartDetail?.cartSummary?.priceToPay?.currency)
                        AnalyticsUtils.putEventParam("value", this, latestCartDetail?.cartSummary?.priceToPay?.value)
                        AnalyticsUtils.putEventParam("quantity", this, totalQuantity)
                        AnalyticsUtils.putEventParam(AnalyticsTracker.AnalyticsKey.COMPANY.value, this, "g2m")
                        AnalyticsUtils.putEventParam("items", this, itemBundles.toTypedArray())
                    }, "view_cart")

                    AnalyticsTracker.sendTelnenixEvent("view_cart", hashMapOf<String, Any>().apply {
                        AnalyticsUtils.putIfNotNull(this, "currency", latestCartDetail?.cartSummary?.priceToPay?.currency)
                        AnalyticsUtils.putIfNotNull(this, "value", latestCartDetail?.cartSummary?.priceToPay?.value)
                        AnalyticsUtils.putIfNotNull(this, AnalyticsTracker.AnalyticsKey.COMPANY.value, "g2m")
                        AnalyticsUtils.putIfNotNull(this, AnalyticsTracker.AnalyticsKey.BAG_TYPE.value, latestCartDetail?.cartSummary?.bag?.type)
                        AnalyticsUtils.putIfNotNull(this, AnalyticsTracker.AnalyticsKey.BAG_TOTAL_PRICE.value, latestCartDetail?.cartSummary?.bag?.totalPrice?.value)
                    })

                    cartLoaded = true
                }

                // Result unused; only makes sure the handler instance exists
                OrderCartHandler.get()
                // The additional-order banner is hidden on every cart detail event, whatever the
                // cart holds.
                lytAdditionalOrderEnabledCart.flAdditionalOrderEnabled.setGone()

                infoBarLayout.setCartDetail(cartDetail)
                promotionRecommendationsLayout.setPromotionRecommendations(cartDetail?.promotionRecommendations)
                cartProductListLayout.setCartDetail(cartDetail)
                alternativeProductChoicesLayout.setCartDetail(cartDetail)
                packageChooseLayout.setCartDetail(cartDetail)

                // A null cart detail, null items or an empty list all count as empty, so the empty
                // view also shows before any data arrives.
                val isCartEmpty = cartDetail?.cartItems.isNullOrEmpty()
                llEmpty.isVisible = isCartEmpty
                llCartViews.isVisible = !isCartEmpty

                footer.tvCartPrice.setText(cartDetail?.cartSummary?.priceToPay?.priceText)

                // The sales layout lives in the empty or the non-empty container, depending on the cart
                if (isCartEmpty) {
                    // A View can have only one parent, and adding one that already has a parent
                    // throws. The other container is therefore emptied before salesLayout is added
                    // here, and the childCount check stops it being added twice.
                    flNotEmptySalesView.removeAllViews()
                    flNotEmptySalesView.setGone()
                    flEmptySalesView.setVisible()
                    if (flEmptySalesView.childCount == 0) {
                        flEmptySalesView.addView(salesLayout)
                    }
                } else {
                    // This mirrors the empty branch: salesLayout is detached from the empty
                    // container before it goes into the non-empty one.
                    flEmptySalesView.removeAllViews()
                    flNotEmptySalesView.setVisible()
                    flEmptySalesView.setGone()
                    if (flNotEmptySalesView.childCount == 0) {
                        flNotEmptySalesView.addView(salesLayout)
                    }
                }

                if (isCartEmpty) {
                    ivClear.setGone()
                    // An empty cart always disables checkout and hides every progress state,
                    // whatever reachedMinCartTotal says.
                    footer.btnContinue.isEnabled = false

                    footer.deliveryFeeProgressLayout.hideAllStates()
                } else {

                    ivClear.setVisible()
                    // Only an explicit true enables checkout; a null reachedMinCartTotal leaves
                    // the button disabled. The progress logic below treats null as not reached.
                    footer.btnContinue.isEnabled = cartDetail?.reachedMinCartTotal == true

                    val deliveryFeeDetails = cartDetail?.deliveryFeeDetails
                    OrderCartHandler.get()
                    val progressLayout = footer.deliveryFeeProgressLayout
                    val productPriceToPay = cartDetail?.productPriceToPay
                    // Null is treated as not reached here, so a missing flag shows the
                    // minimum-cart warning while checkout stays disabled.
                    val reachedMinCartTotal = cartDetail?.reachedMinCartTotal == true

                    // The footer state is chosen in order: no details hides everything; a zero
                    // price hides everything; below the minimum shows the warning; otherwise free
                    // or tiered delivery decides.
                    if (deliveryFeeDetails == null) {
                        progressLayout.hideAllStates()
                    } else {
                        val priceValue = productPriceToPay?.value

                        // compareTo ignores scale, so 0.00 also counts as zero. A null price does
                        // not match and falls through to the branches below.
                        if (priceValue?.compareTo(BigDecimal.ZERO) == 0) {
                            progressLayout.hideAllStates()
                        } else {
                            // A null isDeliveryFree is treated as false, not free.
                            val currentDeliveryFree = deliveryFeeDetails.isDeliveryFree == true

                            // Below the minimum, the progress bar and the success panel are
                            // hidden, and the confetti is made invisible rather than gone, so it
                            // keeps its space.
                            if (!reachedMinCartTotal) {
                                with(progressLayout.binding) {
                                    flProgressBarContainer.setGone()
                                    llFreeDeliverySuccess.setGone()
                                    lottieConfetti.isInvisible = true

                                    // This flag makes the next free-delivery state show the
                                    // success panel instead of the progress bar.
                                    progressLayout.minimumWarningShown = true
                                    // Both amounts are formatted once and reused: first inside the
                                    // warning string, then as the substrings to highlight, so the
                                    // highlight matches only if the formatting is the same.
                                    val minimumAmount = G2MDeliveryFeeProgressLayout.formatPrice(
                                        deliveryFeeDetails.minimumCartAmount
                                    )
                                    val missingAmount = G2MDeliveryFeeProgressLayout.formatPrice(
                                        deliveryFeeDetails.amountToReachMinimumCart
                                    )
                                    val warningText = progressLayout.context.getString(
                                        R.string.g2m_minimum_cart_warning,
                                        minimumAmount,
                                        missingAmount
                                    )
                                    tvMinimumCartWarning.setTextWithHighlight(
                                        warningText,
                                        minimumAmount,
                                        R.color.dark_el_primary_red,
                                        R.color.dark_el_primary_red
                                    )
                                    tvMinimumCartWarning.highlightText(
                                        missingAmount,
                                        R.color.dark_el_primary_red,
                                        R.color.dark_el_primary_red,
                                        null
                                    )

                                    // The slide-in runs only when the warning becomes visible, so
                                    // repeated events while it is already shown do not replay it.
                                    if (!llMinimumCartWarning.isVisible) {
                                        llMinimumCartWarning.setVisible()
                                        llMinimumCartWarning.animateSlideFadeIn()
                                    }
                                }
                            } else {
                                if (currentDeliveryFree) {
                                    with(progressLayout.binding) {
                                        llMinimumCartWarning.setGone()

                                        // Trace: the first free event has a null previous state
                                        // and shows success. Free after free shows success again.
                                        // Free after not-free draws the progress bar instead. Free
                                        // right after the minimum warning shows success and clears
                                        // the flag.
                                        val previousState = progressLayout.lastDeliveryFree
                                        if (previousState == null || progressLayout.minimumWarningShown) {
                                            progressLayout.minimumWarningShown = false
                                            progressLayout.showFreeDeliverySuccess()
                                        } else if (!previousState) {
                                            // The bar is drawn with the current details and price,
                                            // and the container is only made visible, without the
                                            // slide-in used in the tiered branch.
                                            deliveryFeeProgressView.setDeliveryFee(
                                                deliveryFeeDetails,
                                                productPriceToPay
                                            )
                                            if (!flProgressBarContainer.isVisible) {
                                                flProgressBarContainer.setVisible()
                                            }
                                        } else {
                                            progressLayout.showFreeDeliverySuccess()
                                        }
                                    }
                                } else {
                                    // More than one tier is needed for a progress bar. A null list
                                    // or a single tier hides every state.
                                    val hasTiers = (deliveryFeeDetails.deliveryFeeTiers?.size ?: 0) > 1

                                    if (hasTiers) {
                                        with(progressLayout.binding) {
                                            llMinimumCartWarning.setGone()
                                            llFreeDeliverySuccess.setGone()
                                            lottieConfetti.isInvisible = true

                                            // The flag is cleared here too, so a later
                                            // free-delivery event with lastDeliveryFree false
                                            // draws the bar rather than the success panel.
                                            progressLayout.minimumWarningShown = false
                                            deliveryFeeProgressView.setDeliveryFee(
                                                deliveryFeeDetails,
                                                productPriceToPay
                                            )

                                            // The container animates in only on its first
                                            // appearance, so redraws just update the bar.
                                            if (!flProgressBarContainer.isVisible) {
                                                flProgressBarContainer.setVisible()
                                                flProgressBarContainer.animateSlideFadeIn()
                                            }
                                        }
                                    } else {
                                        progressLayout.hideAllStates()
                                    }
                                }
                            }

                            // This is recorded on every path past the zero-price check, including
                            // the minimum-warning path. It is not updated when the details are
                            // null or the price is zero.
                            progressLayout.lastDeliveryFree = currentDeliveryFree
                        }
                    }

                    // The shadow is shown only when there are no delivery fee details
                    val shouldShowShadow = deliveryFeeDetails == null
                    // This runs only for a non-empty cart. The empty branch leaves the shadow in
                    // whatever state the last non-empty event set.
                    footer.footerShadowView.isVisible = shouldShowShadow
                }
            }
        } else if (what == CartManager.cartSummaryEvent) {
            // The reload runs only while this fragment is the activity's current one and visible,
            // so summary events received in the background are ignored.
            if (getCurrentActivity()?.currentFragment is G2MCartFragment && isVisible) {
                CartManager.get().requestCartDetail()
            }
        }
    }

    /**
     * The bag type is set before the cart detail is requested on every resume. Market keeps the current type or
     * defaults to PLASTIC; other app types use PALLET.
     */
    override fun onResumed() {
        super.onResumed()

        if (appType == AppType.MARKET) {
            OrderCartHandler.get()
            CartManager.get().apply {
                // The elvis keeps any type already chosen on CartManager across resumes. Only a
                // null type is replaced.
                bagType = CartManager.get().bagType ?: BagType.PLASTIC
                requestCartDetail()
            }
        } else {
            CartManager.get().apply {
                // PALLET is forced on every resume for these app types, so a type chosen elsewhere
                // does not survive returning to this screen.
                bagType = BagType.PALLET
                requestCartDetail()
            }
        }
    }

}
