/*
 * Drives an add-to-cart control on a product detail screen. It shows "add to cart" while the
 * offer's quantity, pending changes included, is zero, and otherwise shows plus and minus controls
 * with a quantity label; a spinner replaces the label while a cart request for this offer is
 * pending. Taps go through changeQuantity, which asks for login and then sends a signed quantity
 * change to CartManager. The view never edits its own number: CartManager events refresh it and
 * turn the controls on or off. setSkuOffer supplies the offer that every lookup is keyed on.
 */
package g2m.view.layout

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import app.ui.base.BaseLayout
import app.manager.InitConfigManager
import app.cart.CartManager
import app.cart.G2mLoginFlow
import app.checkout.PromotionManager
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutProductDetailAddRemoveToCartButtonBinding
import com.almedex.ceptesok.model.entity.Sku
import com.almedex.ceptesok.model.enum_.QuantityType
import com.almedex.ceptesok.model.response.SkuOffer
import java.math.BigDecimal
import app.ui.util.gone
import app.ui.util.invisible
import app.ui.util.setOnClick
import app.ui.util.visible

class G2MProductDetailAddRemoveToCartButtonLayout
    : BaseLayout<LayoutProductDetailAddRemoveToCartButtonBinding>, View.OnClickListener {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    companion object {
        const val defaultQuantity = 0
    }

    // Null until setSkuOffer runs. While it is null, every CartManager lookup is made with a null
    // id.
    @JvmField internal var skuOffer: SkuOffer? = null

    // Sets the label and the plus/minus buttons, then the spinner state, so a pending request keeps
    // the label hidden. EACH quantities
    // show as integers and others as raw decimals with the kg unit. For example, 2.00 EACH shows
    // "2" and 1.5 KG shows "1.5"; toInt truncates, so 2.7 EACH would show "2".
    fun updateQuantityUi() {
        with(binding) {
            // The quantity includes pending changes, so the label shows the requested amount
            // before the cart confirms it.
            val qty = CartManager.getInstance().getQuantityWithPending(skuOffer?.id)

            if (qty > BigDecimal.ZERO) {
                flMinus.visible()
                flPlus.visible()
                tvButton.visible()
                tvButton.text = if (skuOffer?.sku?.cartQuantity?.quantityType == QuantityType.EACH)
                    "${qty.toInt()} ${InitConfigManager.getInstance().messageResources?.EACH}"
                else
                    "$qty ${InitConfigManager.getInstance().messageResources?.KG}"
            } else {
                flMinus.gone()
                flPlus.gone()
                tvButton.visible()
                tvButton.text = getString2(R.string.add_to_cart)
            }
        }
        // The spinner state is applied after the label text, so a pending request hides the label
        // just set.
        updateProgressState()

        with(binding) {
            // compareTo is used instead of equals because BigDecimal.equals depends on scale, and
            // 0.00 must count as zero here.
            if (CartManager.getInstance().getQuantityWithPending(skuOffer?.id).compareTo(BigDecimal.ZERO) == 0) {
                // Across the four branches, only a non-zero KG quantity gets the complete
                // background with white text and spinner. Every other case uses the incomplete
                // background with red text and spinner.
                if (skuOffer?.sku?.cartQuantity?.quantityType == QuantityType.KG) {
                    flQty.background = context.getDrawable(R.drawable.shape_add_to_cart_incomplete_button)
                    tvButton.setTextColor(context.getColor(R.color.primary_red_color))
                    // The spinner's drawable is tinted to match the text and assigned back, so the
                    // spinner and the label share one color.
                    val wrappedDrawable: Drawable = progressBar.indeterminateDrawable
                    wrappedDrawable.setTint(context.getColor(R.color.primary_red_color))
                    progressBar.indeterminateDrawable = wrappedDrawable
                } else {
                    flQty.background = context.getDrawable(R.drawable.shape_add_to_cart_incomplete_button)
                    tvButton.setTextColor(context.getColor(R.color.primary_red_color))
                    val wrappedDrawable: Drawable = progressBar.indeterminateDrawable
                    wrappedDrawable.setTint(context.getColor(R.color.primary_red_color))
                    progressBar.indeterminateDrawable = wrappedDrawable
                }
            } else {
                if (skuOffer?.sku?.cartQuantity?.quantityType == QuantityType.KG) {
                    flQty.background = context.getDrawable(R.drawable.shape_add_to_cart_complete_button)
                    tvButton.setTextColor(context.getColor(R.color.white))
                    val wrappedDrawable: Drawable = progressBar.indeterminateDrawable
                    wrappedDrawable.setTint(context.getColor(R.color.white))
                    progressBar.indeterminateDrawable = wrappedDrawable
                } else {
                    flQty.background = context.getDrawable(R.drawable.shape_add_to_cart_incomplete_button)
                    tvButton.setTextColor(context.getColor(R.color.primary_red_color))
                    val wrappedDrawable: Drawable = progressBar.indeterminateDrawable
                    wrappedDrawable.setTint(context.getColor(R.color.primary_red_color))
                    progressBar.indeterminateDrawable = wrappedDrawable
                }
            }
        }
    }

    fun updateProgressState() {
        with(binding) {
            // invisible rather than gone keeps the label's space, so the control does not change
            // size while the spinner shows.
            if (CartManager.getInstance().isSkuOfferPending(skuOffer)) {
                progressBar.visible()
                tvButton.invisible()
            } else {
                progressBar.invisible()
                if (CartManager.getInstance().getQuantityWithPending(skuOffer?.id) > BigDecimal.ZERO) {
                    tvButton.visible()
                } else {
                    // At zero the label is reset to "add to cart". This matters when this method
                    // runs alone after cartItemAddedEvent, without updateQuantityUi having set the
                    // label first.
                    tvButton.visible()
                    tvButton.text = getString2(R.string.add_to_cart)
                }
            }
        }
    }

    override fun onSetupViews() {
        binding.flPlus.setOnClickListener(this)
        binding.flMinus.setOnClickListener(this)
        binding.flQty.setOnClick(this)
    }

    override fun onClick(view: View?) {
        // Every tap on any of the three controls clears this flag before the tap is handled.
        PromotionManager.getInstance().shownFlag = false
        if (view == binding.flPlus) {
            // From zero, plus adds the initial amount; otherwise it adds the increment, and each
            // defaults to 1.0. For example, with initial 0.5 and increment 0.25 the quantity goes
            // 0, 0.5, 0.75.
            if (CartManager.getInstance()
                            .getQuantityWithPending(skuOffer?.id).compareTo(BigDecimal.ZERO) == 0
            ) {
                changeQuantity(skuOffer?.sku?.cartQuantity?.initial ?: BigDecimal.valueOf(1.0))
            } else {
                changeQuantity(skuOffer?.sku?.cartQuantity?.increment ?: BigDecimal.valueOf(1.0))
            }
        } else if (view == binding.flMinus) {
            // At exactly the minimum, minus subtracts the whole minimum so the quantity drops to
            // zero instead of below the minimum. With minimum 0.5 and increment 0.25 the quantity
            // goes 0.75, 0.5, 0. ONE and 1.0 compare equal, so the two defaults agree.
            if (CartManager.getInstance().getQuantityWithPending(skuOffer?.id)
                            .compareTo(skuOffer?.sku?.cartQuantity?.minimum ?: BigDecimal.ONE) == 0
            ) {
                changeQuantity((skuOffer?.sku?.cartQuantity?.minimum ?: BigDecimal.valueOf(1.0)).negate())
            } else {
                changeQuantity((skuOffer?.sku?.cartQuantity?.increment ?: BigDecimal.valueOf(1.0)).negate())
            }
        } else if (view == binding.flQty) {
            // At zero the area reads "Sepete Ekle" and a tap adds the initial amount, as plus does
            // from zero. With a quantity in the cart a tap only asks for login.
            G2mLoginFlow.getInstance().requireLogin(activity!!, {
                // The quantity is checked again inside the callback because it may have changed by
                // the time login completes.
                if (CartManager.getInstance().getQuantityWithPending(skuOffer?.id).compareTo(BigDecimal.ZERO) == 0) {
                    changeQuantity(skuOffer?.sku?.cartQuantity?.initial ?: BigDecimal.valueOf(1.0))
                }
            })
        }
    }

    override fun onEventReceive(eventType: Int, vararg args: Any?) {
        super.onEventReceive(eventType, *args)

        when (eventType) {
            // Whole-cart events refresh the control whatever offer they concern.
            CartManager.cartDetailEvent,
            CartManager.cartSummaryEvent -> {
                updateQuantityUi()
            }

            CartManager.cartUpdatedEvent -> {
                // args[0] carries an offer id. Only the matching offer is redrawn, but the
                // controls are re-enabled for any updated offer.
                if (args[0] as String == skuOffer?.id) {
                    updateQuantityUi()
                }
                isEnabled = true
            }

            // A quantity event for another offer disables this control until a matching event or a
            // cartUpdatedEvent enables it again.
            CartManager.cartQuantityEvent -> if (args[0] as String == skuOffer?.id) {
                isEnabled = true
                updateQuantityUi()
            } else {
                isEnabled = false
            }

            CartManager.cartItemAddedEvent -> if (args[0] as String == skuOffer?.id) {
                isEnabled = true
                // Only the spinner and the label's visibility are refreshed here; the quantity
                // text is left as it was.
                updateProgressState()
            } else {
                isEnabled = false
            }
        }
    }

    fun changeQuantity(quantity: BigDecimal) {
        // activity must be non-null when this is called. quantity is a signed change, negative for
        // minus, and not a target amount.
        G2mLoginFlow.getInstance().requireLogin(activity!!, {
            CartManager.getInstance().updateQuantity(skuOffer, quantity, false)
        })
    }

    override fun onFirstAttach() {
        // A null offer skips the first refresh; setSkuOffer posts its own refresh later.
        if (skuOffer != null) {
            updateQuantityUi()
        }
    }

    // Only the three child controls are switched, and the switch is posted, so it takes effect on
    // a later pass of the UI thread.
    override fun setEnabled(enabled: Boolean) {
        post {
            binding.flPlus.isEnabled = enabled
            binding.flMinus.isEnabled = enabled
            binding.flQty.isEnabled = enabled
        }
    }

    fun setSkuOffer(skuOffer: SkuOffer) {
        this.skuOffer = skuOffer
        // Posting lets the refresh run after any pending layout work and after binding is ready.
        post { updateQuantityUi() }
    }
}
