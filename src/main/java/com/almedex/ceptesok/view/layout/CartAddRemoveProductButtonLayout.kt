/*
 * A quantity stepper for one cart offer. It shows how much of the offer is in the cart and lets
 * the user raise it, lower it or remove it, and for weighed products tapping the count opens the
 * grammage sheet. CartManager events arriving in onEventReceive switch the buttons on or off and
 * redraw the count and loading state. Every change goes through changeQuantity, which checks the
 * login and the delivery address and sends an Adjust event before calling
 * CartManager.updateQuantity. Only the trash dialog calls CartManager directly.
 */
package com.almedex.ceptesok.view.layout

import app.analytics.AnalyticsUtils
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.base.BaseLayout
import app.checkout.CartManager
import app.checkout.LoginManager
import com.adjust.sdk.AdjustEvent
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.dialog.AddressSelectionBottomSheet
import com.almedex.ceptesok.controller.dialog.GrammageProductBottomSheet
import com.almedex.ceptesok.controller.dialog.LoginOrRegisterBottomSheet
import com.almedex.ceptesok.databinding.LayoutCartAddRemoveProductButtonBinding
import com.almedex.ceptesok.model.enum_.QuantityType
import com.almedex.ceptesok.model.response.SkuOffer
import app.dialog.AlertDialogFragment
import app.manager.InitConfigManager
import app.repository.AnalyticsTracker
import app.repository.PreferencesStore
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnClick
import app.ui.util.setVisible
import java.math.BigDecimal
import java.math.RoundingMode

class CartAddRemoveProductButtonLayout(
    context: Context, attrs: AttributeSet
) : BaseLayout<LayoutCartAddRemoveProductButtonBinding>(context, attrs), View.OnClickListener {

    /**
     * Exposed as a plain field to Java. Assigning it directly skips the count refresh that
     * setOffer posts.
     */
    @JvmField
    var offer: SkuOffer? = null

    /**
     * For every event, objects[0] must be the affected offer id as a String, or the cast throws.
     */
    override fun onEventReceive(actionCode: Int, vararg objects: Any?) {
        super.onEventReceive(actionCode, *objects)
        if (actionCode == CartManager.cartItemChangedEvent) {
            val offerId = objects[0] as String
            if (offerId == offer?.skuOfferId) {
                // A changed or deleted event for another offer disables this stepper. Any
                // cartItemUpdatedEvent turns it back on.
                isEnabled = true
                updateCount()
            } else {
                isEnabled = false
            }
        } else if (actionCode == CartManager.itemDeletedEvent) {
            val offerId = objects[0] as String
            if (offerId == offer?.skuOfferId) {
                isEnabled = true
                updateLoadingState()
            } else {
                isEnabled = false
            }
        } else if (actionCode == CartManager.cartItemUpdatedEvent) {
            val offerId = objects[0] as String
            if (offerId == offer?.skuOfferId) updateCount()
            // Re-enabled whatever offer the update was for.
            isEnabled = true
        }
    }

    override fun onFirstAttach() {
        updateCount()
    }

    /**
     * Applies the flag to the three buttons on a later UI pass. It does not pass the flag to the
     * layout itself.
     */
    override fun setEnabled(enabled: Boolean) {
        post {
            binding.ivIncrease.isEnabled = enabled
            binding.ivDecrease.isEnabled = enabled
            binding.ivThrash.isEnabled = enabled
        }
    }

    fun setOffer(offer: SkuOffer) {
        this.offer = offer
        // The refresh is posted, so the count is redrawn on the view's message queue rather than
        // inside the setter.
        post { updateCount() }
    }

    override fun onSetupViews() {
        binding.ivIncrease.setOnClickListener(this)
        binding.ivDecrease.setOnClickListener(this)
        binding.ivThrash.setOnClick(this)
        binding.tvCount.setOnClick(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.ivIncrease) {
            // Falls back to a step of 1.0 when the SKU has no cartQuantity rules.
            val increment = offer?.sku?.cartQuantity?.increment ?: BigDecimal.valueOf(1.0)
            changeQuantity(increment)
        } else if (v == binding.ivDecrease) {
            // Uses the same step as increase, negated, so 0.5 kg steps remove 0.5.
            val decrement = (offer?.sku?.cartQuantity?.increment ?: BigDecimal.valueOf(1.0)).negate()
            changeQuantity(decrement)
        } else if (v == binding.ivThrash) {
            val alert = AlertDialogFragment()
            alert.title = getString2(R.string.deleteProductTitle)
            alert.setMessage(getString2(R.string.deleteProductMessage))
            alert.setPositiveButton(
                getString2(R.string.yes),
                {
                    // Yes sends minus the whole cart total for this offer, so the quantity drops
                    // to zero in one call. It skips the login, address and analytics steps of
                    // changeQuantity.
                    CartManager.getInstance().updateQuantity(
                        offer,
                        CartManager.getInstance().getTotalForSku(offer?.skuOfferId).negate(),
                        true
                    )
                }
            )
            // No only redraws the count and leaves the cart as it is.
            alert.setNegativeButton(
                getString2(R.string.no),
                { updateCount() }
            )
            // With no close action and the close button hidden, the dialog is dismissed only
            // through yes or no.
            alert.closeAction = null
            alert.closeVisible = false
            alert.show(activity)
        } else if (v == binding.tvCount) {
            val quantityType = offer?.sku?.cartQuantity?.quantityType
            // Only KG products react to a tap on the count. EACH products ignore it.
            if (quantityType == QuantityType.KG) {
                GrammageProductBottomSheet()
                    .setSkuOffer(offer)
                    .setOpenedFromCart(true)
                    .show(activity)
            }
        }
    }

    /** Takes the whole quantity of this offer out of the cart in one call. */
    fun removeFromCart() = CartManager.getInstance().updateQuantity(offer, CartManager.getInstance().getTotalForSku(offer?.skuOfferId).negate(), true)

    /**
     * quantityDiff is signed: positive adds, negative removes.
     */
    fun changeQuantity(quantityDiff: BigDecimal) {
        if (LoginManager.getInstance().isLoggedIn) {
            val preferencesStore = PreferencesStore.Provider.getInstance(activity)
            // A logged-in user with no saved delivery address gets the address picker, and the
            // cart is not touched.
            if (preferencesStore.deliveryAddress == null) {
                AddressSelectionBottomSheet().show(activity)
                return
            }

            AnalyticsTracker.getInstance()

            val offer = this.offer
            val event = AdjustEvent("upw17v")
            // Discounted unit price times the requested quantity, at the price's scale; zero when unknown
            val price = offer?.prices?.discounted?.value
            var total: BigDecimal? = null
            if (price != null && quantityDiff != null) {
                val product = price.multiply(quantityDiff)
                try {
                    // The product is rounded back to the price's scale with HALF_EVEN. For
                    // example, 12.25 × 0.5 = 6.125 becomes 6.12, and a decrease of 1 at 12.50
                    // gives -12.50.
                    total = product.setScale(price.scale(), RoundingMode.HALF_EVEN)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            AnalyticsUtils.putPartnerParam(event, "value", total ?: BigDecimal.valueOf(0.0))
            AnalyticsUtils.addOfferToAdjust(event, offer)
            AnalyticsUtils.putPartnerParam(event, "quantity", quantityDiff)
            AnalyticsUtils.putPartnerParam(event, AnalyticsTracker.AnalyticsKey.COMPANY.value, AnalyticsTracker.getCompanyName())
            AnalyticsTracker.trackAdjustEvent(event)

            // The cart update comes after the analytics event.
            CartManager.getInstance().updateQuantity(this.offer, quantityDiff, true)
        } else {
            LoginOrRegisterBottomSheet().show(activity)
        }
    }

    fun updateCount() {
        // The progress bar and count visibility are refreshed before the text.
        updateLoadingState()

        val quantity = CartManager.getInstance().getTotalForSku(offer?.skuOfferId)
        val minimum = offer?.sku?.cartQuantity?.minimum ?: BigDecimal.valueOf(1.0)

        // Decrease shows only above the minimum, and trash takes its place at or below it. With
        // minimum 1, a quantity of 2 shows decrease and a quantity of 1 shows trash.
        if (quantity > minimum) {
            binding.ivDecrease.setVisible()
            binding.ivThrash.setGone()
        } else {
            binding.ivDecrease.setGone()
            binding.ivThrash.setVisible()
        }

        // EACH quantities are truncated with toInt, so 3.0 shows as 3. Other types print the
        // BigDecimal as it is, such as 0.5.
        binding.tvCount.text = if (offer?.sku?.cartQuantity?.quantityType == QuantityType.EACH) {
            "${quantity.toInt()} ${
                InitConfigManager.getInstance().messageResources?.EACH}"
        } else {
            "$quantity ${
                InitConfigManager.getInstance().messageResources?.KG}"
        }
    }

    fun updateLoadingState() {
        // While CartManager reports the offer as removed, a spinner replaces the count. Invisible
        // rather than gone keeps the count's space in the layout.
        if (CartManager.getInstance().isSkuOfferRemoved(offer)) {
            binding.progressBar.setVisible()
            binding.tvCount.setInvisible()
        } else {
            binding.progressBar.setInvisible()
            binding.tvCount.setVisible()
        }
    }
}
