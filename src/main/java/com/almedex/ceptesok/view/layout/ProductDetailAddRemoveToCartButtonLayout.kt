/*
 * A product-detail cart stepper that shows how much of one SKU offer is in the cart and turns taps
 * on plus, minus and the quantity area into cart changes. setSkuOffer stores the offer and posts a
 * redraw. After that, CartManager events call refreshQuantityDisplay, which reads the SKU's total
 * from the shared CartManager instance and sets the visibility, label and colors. Taps pass
 * through onClick, which picks a signed amount from the offer's cartQuantity settings and hands it
 * to updateCart. updateCart sends it only when the user is logged in and has a delivery address.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.children
import app.checkout.CartManager
import app.checkout.LoginManager
import app.checkout.PromotionManager
import app.manager.InitConfigManager
import app.repository.PreferencesStore
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.dialog.AddressSelectionBottomSheet
import com.almedex.ceptesok.controller.dialog.GrammageProductBottomSheet
import com.almedex.ceptesok.controller.dialog.LoginOrRegisterBottomSheet
import com.almedex.ceptesok.databinding.LayoutProductDetailAddRemoveToCartButtonBinding
import com.almedex.ceptesok.model.enum_.QuantityType
import com.almedex.ceptesok.model.response.SkuOffer
import java.math.BigDecimal

class ProductDetailAddRemoveToCartButtonLayout(context: Context, attrs: AttributeSet) : BaseLayout<LayoutProductDetailAddRemoveToCartButtonBinding>(context, attrs), View.OnClickListener {
    /**
     * Null until setSkuOffer is called. Every read uses safe calls, so a null offer makes each
     * missing quantity setting fall back to 1.
     */
    private var skuOffer: SkuOffer? = null

    companion object {
        const val DEFAULT_COUNT = 0
    }

    override fun onEventReceive(eventType: Int, vararg parameters: Any?) {
        super.onEventReceive(eventType, *parameters)
        when (eventType) {
            CartManager.cartSummaryEvent -> {
                refreshQuantityDisplay()
            }

            CartManager.cartDetailEvent -> {
                refreshQuantityDisplay()
            }

            CartManager.cartItemChangedEvent -> {
                // The first event parameter must be a String SKU id, or the cast throws.
                val skuId = parameters[0] as String
                if (skuId == skuOffer?.id) {
                    isEnabled = true
                    refreshQuantityDisplay()
                }else{
                    // A change to another SKU disables this stepper's children. A matching change
                    // or deletion enables them again, and so does any cartItemUpdatedEvent.
                    isEnabled =false
                }
            }

            CartManager.itemDeletedEvent ->{
                val skuId = parameters[0] as String
                if (skuId == skuOffer?.id) {
                    isEnabled = true
                    // A deletion only updates the spinner and label, so the plus/minus visibility
                    // and colors stay as they were.
                    updateLoadingState()
                }else{
                    isEnabled =false
                }
            }
            CartManager.cartItemUpdatedEvent -> {
                val skuId = parameters[0] as String
                if (skuId == skuOffer?.id) {
                    refreshQuantityDisplay()
                }
                // This runs whichever SKU was updated, so any update enables the stepper again.
                isEnabled =true
            }
        }

    }

    override fun onFirstAttach() {
        // onFirstAttach redraws only when an offer was already set. Otherwise the redraw posted by
        // setSkuOffer covers it.
        if (skuOffer != null) {
            refreshQuantityDisplay()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // super is not called, so only the child views change state. Posting applies the change on
        // the UI thread after the current message.
        post { binding.root.children.forEach { it.isEnabled = enabled } }
    }

    /**
     * When a removal is pending for this offer, the spinner takes the label's place. Otherwise the
     * spinner is hidden and the label is shown. Only a total that is not above zero resets the
     * label to the add-to-cart text.
     */
    private fun updateLoadingState() {
        with(CartManager.Provider.getInstance()) {
            if (this.isSkuOfferRemoved(skuOffer)) {
                setVisible(binding.progressBar)
                setInvisible(binding.tvButton)
            } else {
                setInvisible(binding.progressBar)
                // BigDecimal.compareTo ignores scale, so 0 and 0.0 compare equal. A result of 1
                // means the total is above zero.
                if (this.getTotalForSku(skuOffer?.id).compareTo(BigDecimal.valueOf(0.0))==1) {
                    setVisible(binding.tvButton)
                }else{
                    setVisible(binding.tvButton)
                    binding.tvButton.setText(getString2(R.string.product_add_to_cart))
                }
            }
        }
    }

    fun setSkuOffer(skuOffer: SkuOffer) {
        this.skuOffer = skuOffer
        // The redraw is posted rather than run directly, so it happens later on the UI thread's
        // queue.
        post { refreshQuantityDisplay() }
    }

    override fun onSetupViews() {
        with(binding){
            flPlus.setOnClickListener(this@ProductDetailAddRemoveToCartButtonLayout)
            flMinus.setOnClickListener(this@ProductDetailAddRemoveToCartButtonLayout)
            flQty.setOnClick(this@ProductDetailAddRemoveToCartButtonLayout)
        }
    }

    override fun onClick(view: View) {
        // Reset on every tap, before the tapped view is checked.
        PromotionManager.Provider.getInstance().shownFlag = false
        if (view == binding.flPlus) {
            with(CartManager.Provider.getInstance()) {
                // An empty cart line gets the initial amount; otherwise plus adds the increment.
                // Example: initial 0.5 and increment 0.25 give 0.5 on the first tap, then 0.75.
                if (getTotalForSku(skuOffer?.id).compareTo(BigDecimal.valueOf(0.0))==0) {
                    updateCart(skuOffer?.sku?.cartQuantity?.initial?:BigDecimal.valueOf(1.0))
                }else{
                    updateCart(skuOffer?.sku?.cartQuantity?.increment?:BigDecimal.valueOf(1.0))
                }
            }

        } else if (view == binding.flMinus) {
            CartManager.Provider.getInstance()
                .apply {
                    // At exactly the minimum, minus removes the whole minimum so the total drops
                    // to zero and never sits between zero and the minimum. Example: with minimum
                    // 0.5 and increment 0.25, a total of 0.75 goes to 0.5 and then to 0.
                    if (getTotalForSku(skuOffer?.id).compareTo(skuOffer?.sku?.cartQuantity?.minimum?:BigDecimal.valueOf(1.0))==0) {
                        val minimumQuantity=skuOffer?.sku?.cartQuantity?.minimum ?: BigDecimal.valueOf(1.0)
                        updateCart(minimumQuantity.negate())
                    }else{
                        updateCart((skuOffer?.sku?.cartQuantity?.increment?:BigDecimal.valueOf(1.0)).negate())
                    }
                }

        }else if( view == binding.flQty){
            // The quantity tap checks login and the delivery address itself, because its KG path
            // opens a sheet without going through updateCart.
            if (LoginManager.instance.isLoggedIn) {
                if (PreferencesStore.getInstance(this@ProductDetailAddRemoveToCartButtonLayout.activity).getDeliveryAddress() == null) {
                    AddressSelectionBottomSheet().show(this@ProductDetailAddRemoveToCartButtonLayout.activity)
                } else {
                    // For KG offers, a tap on an empty line adds the initial amount, and a tap on
                    // a non-empty line opens the grammage sheet for this offer.
                    if (skuOffer?.sku?.cartQuantity?.quantityType == QuantityType.KG) {
                        with(CartManager.Provider.getInstance()) {
                            if (this.getTotalForSku(skuOffer?.id).compareTo(BigDecimal.valueOf(0.0)) == 0) {
                                updateCart(skuOffer?.sku?.cartQuantity?.initial?:BigDecimal.valueOf(1.0))
                            } else {
                                GrammageProductBottomSheet()
                                    .setSkuOffer(skuOffer)
                                    .setOpenedFromCart(false)
                                    .show(activity)
                            }
                        }
                    }else{
                        with(CartManager.Provider.getInstance()) {
                            // For offers that are not KG, the quantity tap only adds the initial
                            // amount when the line is empty. Otherwise it does nothing.
                            if (this.getTotalForSku(skuOffer?.id).compareTo(BigDecimal.valueOf(0.0)) == 0) {
                                updateCart(skuOffer?.sku?.cartQuantity?.initial?:BigDecimal.valueOf(1.0))
                            }
                        }
                    }
                }
            }else{
                LoginOrRegisterBottomSheet().show(activity)
            }
        }
    }

    /**
     * updateLoadingState runs first, and the block below then overrides the label and visibility
     * whenever the total is known.
     */
    private fun refreshQuantityDisplay(){
        updateLoadingState()
        with(CartManager.Provider.getInstance()) {
            val total = this.getTotalForSku(skuOffer?.id)
            // A positive total shows the stepper. EACH offers show the integer part (a total of
            // 3.00 shows "3"), while others show the decimal with its scale, such as "1.50".
            if (total.compareTo(BigDecimal.valueOf(0.0))==1) {
                setVisible(binding.flMinus)
                setVisible(binding.flPlus)
                setVisible(binding.tvButton)
                if(  skuOffer?.sku?.cartQuantity?.quantityType == QuantityType.EACH){
                    binding.tvButton.setText(total.toInt().toString()+" "+ InitConfigManager.getInstance().messageResources?.EACH)
                }else{
                    binding.tvButton.setText(total.toString()+" "+ InitConfigManager.getInstance().messageResources?.KG)
                }
            }else{
                setGone(binding.flMinus)
                setGone(binding.flPlus)
                setVisible(binding.tvButton)
                binding.tvButton.setText(getString2(R.string.product_add_to_cart))
            }
        }
        with(CartManager.Provider.getInstance()){
            // Only a KG offer with a non-zero total gets the colored background and the dark text
            // and spinner tint. EACH offers, and KG offers with an empty line, use the count
            // background with white.
            if(  skuOffer?.sku?.cartQuantity?.quantityType == QuantityType.KG){
                if (getTotalForSku(skuOffer?.id).compareTo(BigDecimal.valueOf(0.0)) == 0) {
                    binding.flQty.background = context.getDrawable(R.drawable.bg_button_count)
                    binding.tvButton.setTextColor(context.getColor(R.color.white))
                    val drawable = binding.progressBar.indeterminateDrawable
                    drawable.setTint(context.getColor(R.color.white))
                    binding.progressBar.indeterminateDrawable = drawable
                }else{
                    binding.flQty.background = context.getDrawable(R.drawable.bg_btn_count_colored)
                    binding.tvButton.setTextColor(context.getColor(R.color.ce_text_color))
                    val drawable = binding.progressBar.indeterminateDrawable
                    drawable.setTint(context.getColor(R.color.ce_text_color))
                    binding.progressBar.indeterminateDrawable = drawable
                }
            }else{
                binding.flQty.background = context.getDrawable(R.drawable.bg_button_count)
                binding.tvButton.setTextColor(context.getColor(R.color.white))
                val drawable = binding.progressBar.indeterminateDrawable
                drawable.setTint(context.getColor(R.color.white))
                binding.progressBar.indeterminateDrawable = drawable
            }
        }
    }
    /**
     * value is a signed change: positive from plus or quantity taps, negative from minus. Without
     * login the login sheet opens, and without a delivery address the address sheet opens, so
     * nothing reaches the cart.
     */
    private fun updateCart(value: BigDecimal) {
        if (LoginManager.instance.isLoggedIn) {
            if (PreferencesStore.getInstance(this@ProductDetailAddRemoveToCartButtonLayout.activity).getDeliveryAddress() == null) {
                AddressSelectionBottomSheet().show(this@ProductDetailAddRemoveToCartButtonLayout.activity)
            } else {
                CartManager.Provider.getInstance().updateQuantity(skuOffer, value, false)
            }
        }else{
            LoginOrRegisterBottomSheet().show(activity)
        }
    }
}
