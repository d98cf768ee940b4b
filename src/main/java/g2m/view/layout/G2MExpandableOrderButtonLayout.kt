/*
 * Shows the cart controls for one product offer. An add button turns into increase and decrease
 * controls with a count once the cart holds a quantity above zero. Taps become signed quantity
 * steps that go to CartManager after a login check; products with variants open their product link
 * instead. Cart events refresh the count and progress state. They also enable only the button
 * whose product is being changed until a cartUpdatedEvent enables every button again. skuOffer
 * must be set through setSkuOffer before any tap, because onClick dereferences it with !!.
 */
package g2m.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.manager.InitConfigManager
import app.cart.CartManager
import app.cart.DeeplinkHandler
import app.cart.G2mLoginFlow
import app.checkout.PromotionManager
import app.ui.base.BaseLayout
import app.ui.util.setInvisible
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutOrderExpandableButtonBinding
import com.almedex.ceptesok.model.enum_.QuantityType
import com.almedex.ceptesok.model.response.SkuOffer
import java.math.BigDecimal

class G2MExpandableOrderButtonLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutOrderExpandableButtonBinding>(context, attrs), View.OnClickListener {

    /**
     * Null until setSkuOffer is called. Every id comparison in onEventReceive and every quantity
     * rule in onClick read this offer.
     */
    @JvmField internal var skuOffer: SkuOffer? = null
    /** The list the button is shown in, reported with add-to-cart taps. */
    @JvmField var listName: String? = null
    @JvmField var listId: String? = null
    @JvmField var listPosition: Int? = null
    /** Whether a cart change from this button asks for a change notification. */
    @JvmField var notifyChange: Boolean = false
    private var showDetails: Boolean = false
    var pendingId: String? = null
    var pendingText: String? = null
    var pendingCount: Int? = null

    fun setPendingParams(id: String?, text: String?, count: Int?) { pendingId = id; pendingText = text; pendingCount = count }

    /**
     * The refresh is posted, so it runs later from the view's message queue and not during this
     * call.
     */
    fun setSkuOffer(skuOffer: SkuOffer, showDetails: Boolean) {
        this.skuOffer = skuOffer
        this.showDetails = showDetails
        post {
            updateCountView()
        }
    }

    /**
     * A quantity of 0 shows the plain add icon and hides the decrease control, background and
     * count. An EACH product shows the quantity truncated by toInt, so 2.5 shows as 2, followed by
     * the EACH label. Any other product shows the full decimal, so 1.25 shows as 1.25, followed by
     * the KG label.
     */
    private fun updateCountView() {
        updateProgressVisibility()
        val productQuantity = CartManager.getInstance().getProductQuantity(skuOffer?.product)
        // The > operator on BigDecimal uses compareTo, so 0.00 counts as empty just like 0.
        if (productQuantity > BigDecimal.valueOf(DEFAULT_STATE.toDouble())) {
            binding.ivIncrease.setImageResource(R.drawable.vector_btn_increase)
            binding.ivDecrease.setVisible()
            binding.viewDecrease.setVisible()
            binding.buttonsBackgroundView.setVisible()
            binding.tvCount.setVisible()
            binding.tvCount.text =
                if (skuOffer?.sku?.cartQuantity?.quantityType == QuantityType.EACH) {
                    val wholeQuantity = productQuantity.toInt()
                    "$wholeQuantity\n${InitConfigManager.getInstance().messageResources?.EACH}"
                } else {
                    "$productQuantity\n${InitConfigManager.getInstance().messageResources?.KG}"
                }
        } else {
            binding.ivIncrease.setImageResource(R.drawable.vector_btn_add)
            binding.ivDecrease.setInvisible()
            binding.viewDecrease.setInvisible()
            binding.tvCount.setInvisible()
            binding.buttonsBackgroundView.setInvisible()
        }
    }

    /**
     * While the product is pending, the spinner replaces the count. Otherwise the count is visible
     * only when compareTo against 0 returns 1, which means the quantity is strictly positive.
     */
    private fun updateProgressVisibility() {
        if (CartManager.getInstance().isProductPending(skuOffer?.product)) {
            binding.progressBar.setVisible()
            binding.tvCount.setInvisible()
        } else {
            binding.progressBar.setInvisible()
            if (CartManager.getInstance().getProductQuantity(skuOffer?.product)
                    .compareTo(BigDecimal.valueOf(DEFAULT_STATE.toDouble())) == 1
            ) {
                binding.tvCount.setVisible()
            } else {
                binding.tvCount.setInvisible()
            }
        }
    }

    /**
     * Tapping the increase icon or the decrease view never passes a total to changeQuantity. It
     * passes a step, positive to add and negative to remove.
     */
    override fun onClick(v: View?) {
        PromotionManager.instance.shownFlag = true
        val isIncreaseClick = v == binding.ivIncrease
        if (isIncreaseClick) {
            // Products with variants are not changed from here directly
            if (skuOffer!!.isVariantExists()) {
                G2mLoginFlow.getInstance().requireLogin(activity!!, {
                    DeeplinkHandler.getInstance().handleLink(skuOffer?.product?.path)
                })
                return
            }
            // DEFAULT_STATE is 0 here, so this test means the cart quantity equals zero. An empty
            // cart takes the initial amount, defaulting to 1; a non-empty cart takes the
            // increment, defaulting to 1.
            if (CartManager.getInstance().getProductQuantity(skuOffer?.product).compareTo(
                    BigDecimal.valueOf(DEFAULT_STATE.toDouble())
                ) == DEFAULT_STATE
            ) {
                val initial =
                    skuOffer?.sku?.cartQuantity?.initial ?: BigDecimal.valueOf(1.0)
                changeQuantity(initial)
            } else {
                val increment =
                    skuOffer?.sku?.cartQuantity?.increment ?: BigDecimal.valueOf(1.0)
                changeQuantity(increment)
            }
        } else if (v == binding.viewDecrease) {
            if (skuOffer!!.isVariantExists()) {
                G2mLoginFlow.getInstance().requireLogin(activity!!, {
                    DeeplinkHandler.getInstance().handleLink(skuOffer?.product?.path)
                })
                return
            }
            val productQuantity =
                CartManager.getInstance().getProductQuantity(skuOffer?.product)
            val minimum =
                skuOffer?.sku?.cartQuantity?.minimum ?: BigDecimal.valueOf(1.0)
            // At exactly the minimum, the whole minimum is removed so the quantity falls to 0. For
            // example, with minimum 0.5 and increment 0.25, a quantity of 0.75 drops to 0.5 and
            // the next tap removes 0.5.
            if (productQuantity.compareTo(minimum) == 0) {
                val minimum =
                    skuOffer?.sku?.cartQuantity?.minimum ?: BigDecimal.valueOf(1.0)
                changeQuantity(minimum.negate())
            } else {
                val increment =
                    skuOffer?.sku?.cartQuantity?.increment ?: BigDecimal.valueOf(1.0)
                changeQuantity(increment.negate())
            }
        }
    }

    /**
     * For the three product-specific events, params[0] must be a String product id, or the cast
     * throws. Quantity and item-added events disable every button except the one for the affected
     * product.
     */
    override fun onEventReceive(eventId: Int, vararg params: Any?) {
        super.onEventReceive(eventId, *params)
        if (eventId == CartManager.cartSummaryEvent || eventId == CartManager.cartDetailEvent) {
            updateCountView()
        } else if (eventId == CartManager.cartQuantityEvent) {
            val productId = params[0] as String
            if (productId == skuOffer?.id) {
                isEnabled = true
                updateCountView()
            } else {
                isEnabled = false
            }
        } else if (eventId == CartManager.cartItemAddedEvent) {
            val productId = params[0] as String
            if (productId == skuOffer?.id) {
                isEnabled = true
                updateProgressVisibility()
            } else {
                isEnabled = false
            }
        } else if (eventId == CartManager.cartUpdatedEvent) {
            val productId = params[0] as String
            if (productId == skuOffer?.id) {
                updateCountView()
            }
            // Every button is enabled again here, even those for other products, after the
            // disabling above.
            isEnabled = true
        }
    }

    override fun onFirstAttach() {
        updateCountView()
    }

    /**
     * Only the two tap targets change, posted to the message queue. The value is not passed to
     * super, so the layout's own enabled flag is not changed by this method.
     */
    override fun setEnabled(enabled: Boolean) {
        post {
            binding.ivIncrease.isEnabled = enabled
            binding.viewDecrease.isEnabled = enabled
        }
    }

    override fun onSetupViews() {
        binding.ivIncrease.setOnClickListener(this)
        binding.viewDecrease.setOnClickListener(this)
    }

    /**
     * The cart update runs only inside the requireLogin callback, and activity must be non-null
     * when this is called.
     */
    private fun changeQuantity(quantity: BigDecimal) {
        G2mLoginFlow.getInstance().requireLogin(activity!!, {
            CartManager.getInstance().updateQuantity(skuOffer, quantity, false)
        })
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
