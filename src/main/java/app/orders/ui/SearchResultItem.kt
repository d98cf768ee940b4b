/*
 * Renders one search result offer with an add-to-cart button and quantity controls, and keeps
 * those controls in step with the cart. Tapping the row opens the product link. Taps on the cart
 * buttons become a signed quantity change sent through the login flow, or, for offers with
 * variants, a deferred action that also waits for login. Cart events drive
 * refreshQuantityControls, which switches between the add button and the quantity stepper based on
 * the cart's current quantity for this product.
 */
package app.orders.ui

import android.content.Context
import android.view.View
import app.cart.CartManager
import app.manager.InitConfigManager
import app.cart.DeeplinkHandler
import app.cart.G2mLoginFlow
import app.adapter.LazyActionCallback
import app.actions.ActionThunk
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutG2mSearchResultItemBinding
import com.almedex.ceptesok.model.enum_.QuantityType
import com.almedex.ceptesok.model.response.SkuOffer
import java.math.BigDecimal

class SearchResultItem(context: Context) : BaseLayout<LayoutG2mSearchResultItemBinding>(context), View.OnClickListener {
    var position: Int = 0
    @JvmField var offer: SkuOffer? = null
    override fun onClick(v: View?) {
        when (v) {
            binding.llRoot -> {
                offer?.let {
                    // The variant's path is preferred, and the product path is used when there is
                    // no variant or the variant has no path.
                    DeeplinkHandler.getInstance().handleLink(it.product?.variant?.path ?: it.product?.path)
                }
            }
            binding.btnAddToCart -> {
                offer?.let {
                    // Offers with variants skip the direct quantity change and hand a cart action
                    // to the login flow instead.
                    if (it.isVariantExists()) {
                        G2mLoginFlow.getInstance().requireLogin(activity, SkuOfferCartAction(this, it, 1))
                    } else {
                        // Adds the offer's initial cart quantity, or 1 when none is configured.
                        val qty = it.sku?.cartQuantity?.initial ?: BigDecimal.valueOf(1.0)
                        updateQuantity(it, qty)
                    }
                }
            }

            binding.ivIncrease -> {
                offer?.let {
                    if (it.isVariantExists()) {
                        G2mLoginFlow.getInstance().requireLogin(activity, SkuOfferCartAction(this, it, 0))
                    } else {
                        val qty = it.sku?.cartQuantity?.increment ?: BigDecimal.valueOf(1.0)
                        updateQuantity(it, qty)
                    }

                }
            }

            binding.ivDecrease -> {
                offer?.let {
                    if (it.isVariantExists()) {
                        G2mLoginFlow.getInstance().requireLogin(activity, { ActionThunk(this, 19, it).invoke() })
                    } else {
                        // The increment is negated to subtract, so an increment of 0.5 gives a
                        // change of -0.5.
                        val qty = (it.sku?.cartQuantity?.increment ?: BigDecimal.valueOf(1.0)).negate()
                        updateQuantity(it, qty)
                    }
                }
            }

            binding.ivTrash -> {
                offer?.let {
                    // Trash is shown only at or below the minimum, so subtracting the minimum
                    // takes the quantity to zero or below; a quantity of 1 with a minimum of 1
                    // gives a change of -1.
                    val qty = (it.sku?.cartQuantity?.minimum ?: BigDecimal.valueOf(1.0)).negate()
                    updateQuantity(it, qty)
                }
            }
        }
    }

    override fun onSetupViews() {
        binding.llRoot.setOnClick(this)
        binding.btnAddToCart.setOnClickListener(this)
        binding.ivIncrease.setOnClickListener(this)
        binding.ivDecrease.setOnClickListener(this)
        binding.ivTrash.setOnClickListener(this)
    }

    fun updateQuantity(offer: SkuOffer, diff: BigDecimal) {
        // Every quantity change is wrapped in a deferred callback carrying the signed change and
        // the offer, which is handed to the login flow.
        G2mLoginFlow.getInstance().requireLogin(activity, { LazyActionCallback(this, diff, offer, 2).invoke() })
    }

    override fun onEventReceive(id: Int, vararg args: Any?) {
        super.onEventReceive(id, *args)
        // Any of the four cart-state events re-renders the controls from the cart's current
        // quantity.
        if (id == CartManager.cartSummaryEvent || id == CartManager.cartDetailEvent) {
            refreshQuantityControls()
        } else if (id == CartManager.cartQuantityEvent || id == CartManager.cartUpdatedEvent) {
            refreshQuantityControls()
        } else if (id == CartManager.cartItemAddedEvent) {
            // The first argument must be the added offer's id. Only the matching item reacts,
            // showing a spinner while the product is still pending and the quantity text
            // otherwise.
            val offerId = args[0] as String
            if (offerId == offer?.id) {
                if (CartManager.getInstance().isProductPending(offer?.product)) {
                    binding.progressBar.setVisible()
                    binding.tvQuantity.setInvisible()
                } else {
                    binding.progressBar.setGone()
                    binding.tvQuantity.setVisible()
                }
            }
        }
    }

    fun refreshQuantityControls() {
        offer?.let { offer ->
            if (offer.hasStock != false) {
                val qty = CartManager.getInstance().getProductQuantity(offer.product)
                if (qty > BigDecimal.ZERO) {
                    binding.btnAddToCart.setGone()
                    binding.llQuantityControl.setVisible()
                    binding.progressBar.setGone()
                    binding.tvQuantity.setVisible()
                    // Items sold by count show the quantity truncated to a whole number, so 2.0
                    // shows as "2 Ad.". Other types print the decimal, so 1.5 shows as "1.5 Kg".
                    // These labels are used only when the message resources supply none.
                    binding.tvQuantity.text = if (offer?.sku?.cartQuantity?.quantityType == QuantityType.EACH) "${qty.toInt()} ${InitConfigManager.instance.messageResources?.EACH ?: "Ad."}" else "$qty ${InitConfigManager.instance.messageResources?.KG ?: "Kg"}"
                    val minimum = offer?.sku?.cartQuantity?.minimum ?: BigDecimal.valueOf(1.0)
                    // At or below the minimum, decreasing removes the item, so show the trash icon instead
                    if (qty <= minimum) {
                        binding.ivDecrease.setGone()
                        binding.ivTrash.setVisible()
                    } else {
                        binding.ivDecrease.setVisible()
                        binding.ivTrash.setGone()
                    }
                } else {
                    // At zero the stepper is hidden and the add button is restored, which resets
                    // its enabled state, clickability, opacity and label.
                    binding.llQuantityControl.setGone()
                    binding.btnAddToCart.setVisible()
                    binding.btnAddToCart.isEnabled = true
                    binding.btnAddToCart.isClickable = true
                    binding.btnAddToCart.alpha = 1f
                    binding.btnAddToCart.text = context.getString(R.string.g2m_add_to_cart)
                }
            }
        }
    }
}
