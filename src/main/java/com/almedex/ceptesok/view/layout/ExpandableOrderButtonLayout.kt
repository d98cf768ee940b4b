/*
 * Drives a plus/minus quantity control for one SkuOffer, reading the current cart quantity from
 * CartManager and sending quantity changes back through it. setSkuOffer must be called first,
 * because onClick dereferences the offer with !!. Cart events tagged with an offer id refresh this
 * control when the id matches it. Other offers' item-changed and item-deleted events disable it
 * until an item-updated event re-enables it. Every cart change requires a logged-in user with a
 * saved delivery address; otherwise the login or address bottom sheet opens instead.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.checkout.CartManager
import app.checkout.PromotionManager
import app.checkout.LoginManager
import app.manager.InitConfigManager
import app.repository.PreferencesStore
import app.ui.base.BaseLayout
import app.ui.util.setInvisible
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.dialog.AddressSelectionBottomSheet
import com.almedex.ceptesok.controller.dialog.LoginOrRegisterBottomSheet
import com.almedex.ceptesok.controller.dialog.VariantBottomSheet
import com.almedex.ceptesok.databinding.LayoutOrderExpandableButtonBinding
import com.almedex.ceptesok.model.enum_.QuantityType
import com.almedex.ceptesok.model.response.SkuOffer
import java.math.BigDecimal

class ExpandableOrderButtonLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutOrderExpandableButtonBinding>(
        context,
        attrs
    ), View.OnClickListener {

    private var skuOffer: SkuOffer? = null
    /**
     * Passed through unchanged to CartManager.updateQuantity.
     */
    private var quickAdd = false

    /**
     * Events that carry an id expect args[0] to be a String that is compared with the id of this
     * control's SkuOffer.
     */
    override fun onEventReceive(eventTag: Int, vararg args: Any?) {
        super.onEventReceive(eventTag, *args)
        when (eventTag) {
            CartManager.cartSummaryEvent,
            CartManager.cartDetailEvent -> {
                updateQuantityView()
            }

            CartManager.cartItemChangedEvent -> {
                if (args[0] as String == skuOffer?.id) {
                    enablePlusAndMinus()
                    updateQuantityView()
                } else {
                    disablePlusAndMinus()
                }
            }

            CartManager.itemDeletedEvent -> {
                if (args[0] as String == skuOffer?.id) {
                    enablePlusAndMinus()
                    updateProgressBar()
                } else {
                    disablePlusAndMinus()
                }
            }

            // Re-enables the controls whatever the id, ending the disabled state set by another
            // offer's change or delete event.
            CartManager.cartItemUpdatedEvent -> {
                if (args[0] as String == skuOffer?.id) {
                    updateQuantityView()
                }
                enablePlusAndMinus()
            }
        }
    }

    override fun onFirstAttach() {
        updateQuantityView()
    }

    override fun onSetupViews() {
        binding.ivIncrease.setOnClickListener(this)
        binding.viewDecrease.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        PromotionManager.getInstance().shownFlag = true
        if (view == binding.ivIncrease) {
            // Offers with variants never change quantity here; both buttons open the variant sheet
            // once login and a delivery address are present.
            if (skuOffer!!.isVariantExists()) {
                if (LoginManager.getInstance().isLoggedIn) {
                    if (PreferencesStore.getInstance(activity).deliveryAddress != null) {
                        VariantBottomSheet.show(activity, skuOffer!!)
                    } else {
                        AddressSelectionBottomSheet().show(activity)
                    }
                } else {
                    LoginOrRegisterBottomSheet().show(activity)
                }
            } else {
                // compareTo is used because BigDecimal.equals also compares scale, so 0 and 0.0
                // would not be equal. An empty cart adds the initial amount and later taps add the
                // increment, e.g. initial 0.5 and increment 0.25 give 0 → 0.5 → 0.75.
                if (CartManager.getInstance().getQuantityForProduct(skuOffer?.product)
                        .compareTo(BigDecimal.valueOf(0.0)) == 0
                ) {
                    changeQuantity(skuOffer?.sku?.cartQuantity?.initial ?: BigDecimal.valueOf(1.0))
                } else {
                    changeQuantity(skuOffer?.sku?.cartQuantity?.increment ?: BigDecimal.valueOf(1.0))
                }
            }
        } else if (view == binding.viewDecrease) {
            if (skuOffer!!.isVariantExists()) {
                if (LoginManager.getInstance().isLoggedIn) {
                    if (PreferencesStore.getInstance(activity).deliveryAddress != null) {
                        VariantBottomSheet.show(activity, skuOffer!!)
                    } else {
                        AddressSelectionBottomSheet().show(activity)
                    }
                } else {
                    LoginOrRegisterBottomSheet().show(activity)
                }

            } else {
                // At exactly the minimum, the whole minimum is subtracted so the quantity drops to
                // zero and does not go below it. For example, minimum 0.5 and increment 0.25 go
                // 0.75 → 0.5 → 0.
                if (CartManager.getInstance().getQuantityForProduct(skuOffer?.product)
                        .compareTo(skuOffer?.sku?.cartQuantity?.minimum ?: BigDecimal.valueOf(1.0)) == 0
                ) {
                    changeQuantity((skuOffer?.sku?.cartQuantity?.minimum ?: BigDecimal.valueOf(1.0)).negate())
                } else {
                    changeQuantity((skuOffer?.sku?.cartQuantity?.increment ?: BigDecimal.valueOf(1.0)).negate())
                }
            }
        }
    }

    /**
     * Only the two buttons change, on a posted UI-thread block; the superclass setEnabled is not
     * called.
     */
    override fun setEnabled(enabled: Boolean) {
        post {
            binding.ivIncrease.isEnabled = enabled
            binding.viewDecrease.isEnabled = enabled
        }
    }

    private fun updateQuantityView() {
        updateProgressBar()

        val quantity = CartManager.getInstance().getQuantityForProduct(skuOffer?.product)
        // compareTo returns 1 only when the quantity is above zero; that case shows the count and
        // decrease controls.
        if (quantity.compareTo(BigDecimal.valueOf(0.0)) == 1) {
            binding.ivIncrease.setImageResource(R.drawable.bg_quantity_plus_button_sele)
            binding.ivDecrease.setVisible()
            binding.viewDecrease.setVisible()
            binding.buttonsBackgroundView.setVisible()
            binding.tvCount.setVisible()
            // EACH quantities are shown truncated to an integer (3.0 shows as 3); others keep
            // their decimals, e.g. 2.5, followed by the KG label on a second line.
            binding.tvCount.text = if (skuOffer?.sku?.cartQuantity?.quantityType == QuantityType.EACH) {
                "${quantity.toInt()}\n${InitConfigManager.getInstance().messageResources?.EACH}"
            } else {
                "${quantity}\n${InitConfigManager.getInstance().messageResources?.KG}"
            }
        } else {
            binding.ivIncrease.setImageResource(R.drawable.bg_quantity_plus_button)
            binding.ivDecrease.setInvisible()
            binding.viewDecrease.setInvisible()
            binding.tvCount.setInvisible()
            binding.buttonsBackgroundView.setInvisible()
        }
    }

    private fun updateProgressBar() {
        val cartManager = CartManager.getInstance()
        val productId = skuOffer?.product?.id
        // A product listed in removedProductIds shows the progress bar in place of the count.
        if (productId != null && cartManager.removedProductIds.any { it == productId }) {
            binding.progressBar.setVisible()
            binding.tvCount.setInvisible()
        } else {
            binding.progressBar.setInvisible()
            val quantity = CartManager.getInstance().getQuantityForProduct(skuOffer?.product)
            if (quantity.compareTo(BigDecimal.valueOf(0.0)) == 1) {
                binding.tvCount.setVisible()
            } else {
                binding.tvCount.setInvisible()
            }
        }
    }

    private fun changeQuantity(quantityDiff: BigDecimal) {
        if (LoginManager.getInstance().isLoggedIn) {
            if (PreferencesStore.getInstance(activity).deliveryAddress != null) {
                CartManager.getInstance().updateQuantity(skuOffer, quantityDiff, quickAdd)
            } else {
                AddressSelectionBottomSheet().show(activity)
            }
        } else {
            LoginOrRegisterBottomSheet().show(activity)
        }
    }

    /**
     * Stores the offer before the posted refresh, so the refresh and any later events or clicks
     * all use this offer.
     */
    fun setSkuOffer(skuOffer: SkuOffer, quickAdd: Boolean) {
        this.skuOffer = skuOffer
        this.quickAdd = quickAdd
        post {
            updateQuantityView()
        }
    }

    private fun disablePlusAndMinus() {
        isEnabled = false
    }

    private fun enablePlusAndMinus() {
        isEnabled = true
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
