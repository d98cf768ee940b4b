/*
 * Shows a cart quantity stepper for one SkuOffer: plus and minus send a step of the offer's
 * increment to CartManager after the login flow, and a trash button asks for confirmation and then
 * removes the whole quantity. setOffer stores the offer, and every redraw reads the pending
 * quantity from CartManager rather than a local count. Cart events that carry this offer's id
 * refresh the count or the spinner. Events for other offers disable the buttons until a cart
 * update arrives. Tapping the count of an item sold by weight opens the grammage sheet.
 */
package g2m.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.addressdetail.GrammageBottomSheet
import app.ui.base.BaseLayout
import app.manager.InitConfigManager
import app.cart.CartManager
import app.cart.G2mLoginFlow
import app.dialog.AlertDialogFragment
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutCartAddRemoveProductButtonBinding
import com.almedex.ceptesok.model.enum_.QuantityType
import com.almedex.ceptesok.model.response.SkuOffer
import java.math.BigDecimal

/**
 * User press plus, minus buttons to increase, decrease quantity
 */
class G2MCartAddRemoveProductButtonLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutCartAddRemoveProductButtonBinding>(context, attrs), View.OnClickListener {

    /**
     * Set by setOffer; until then the id checks compare against null and the step size falls back
     * to 1.
     */
    @JvmField internal var offer: SkuOffer? = null

    fun setOffer(offer: SkuOffer) {
        this.offer = offer
        // The redraw is posted, so it runs on the view's message queue after the current call
        // returns.
        post { updateQuantityView() }
    }

    override fun onFirstAttach() {
        updateQuantityView()
    }

    override fun onEventReceive(eventId: Int, vararg data: Any?) {
        super.onEventReceive(eventId, *data)
        when (eventId) {
            CartManager.cartQuantityEvent -> {
                // data[0] is the id of the offer the event is about; a match refreshes the count,
                // and any other id disables this stepper while that change is in flight.
                if (data[0] as String == offer?.skuOfferId) {
                    isEnabled = true
                    updateQuantityView()
                } else {
                    isEnabled = false
                }
            }

            CartManager.cartItemAddedEvent -> {
                if (data[0] as String == offer?.skuOfferId) {
                    isEnabled = true
                    // Only the spinner is refreshed here; the count text and the trash or decrease
                    // choice wait for cartUpdatedEvent.
                    updateProgressState()
                } else {
                    isEnabled = false
                }
            }

            CartManager.cartUpdatedEvent -> {
                if (data[0] as String == offer?.skuOfferId) {
                    updateQuantityView()
                }
                // Set for every offer, which ends the lock that the other two events put on
                // non-matching steppers.
                isEnabled = true
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivIncrease -> {
                // The step size is the offer's cart quantity increment, for example 0.5 for a
                // weight item, or 1 when it is missing.
                val increment = offer?.sku?.cartQuantity?.increment ?: BigDecimal.valueOf(1.0)
                G2mLoginFlow.getInstance().requireLogin(activity!!, {
                    post {
                        // The update runs only after the login requirement is met, and it is
                        // posted back onto the view's queue.
                        CartManager.getInstance().updateQuantity(
                            offer,
                            increment,
                            false
                        )
                    }
                })
            }

            binding.ivDecrease -> {
                // The same step negated, so an increment of 0.5 becomes -0.5.
                val decrement = (offer?.sku?.cartQuantity?.increment ?: BigDecimal.valueOf(1.0)).negate()
                G2mLoginFlow.getInstance().requireLogin(activity!!, {
                    post {
                        CartManager.getInstance().updateQuantity(
                            offer,
                            decrement,
                            false
                        )
                    }
                })
            }

            binding.ivThrash -> {
                val deleteDialog = AlertDialogFragment()
                deleteDialog.title = getString2(R.string.remove)
                deleteDialog.setMessage(getString2(R.string.product_will_be_removed_from_the_cart))
                deleteDialog.setPositiveButton(getString2(R.string.delete)) {
                    // Removes everything by adding the negated pending quantity, so 2.5 becomes
                    // -2.5 and leaves 0; the lookup uses skuOfferId and falls back to id.
                    CartManager.getInstance().run { updateQuantity(offer, getQuantityWithPending(offer?.skuOfferId ?: offer?.id).negate(), false) }
                }
                deleteDialog.setNegativeButton(getString2(R.string.cancel)) {
                    // Cancel redraws so that the trash or decrease state matches the unchanged
                    // quantity.
                    updateQuantityView()
                }
                deleteDialog.closeVisible = true
                deleteDialog.closeAction = null
                deleteDialog.show(activity)
            }

            binding.tvCount -> {
                // Only KG items open the grammage sheet; for EACH items a tap on the count does
                // nothing.
                if (offer?.sku?.cartQuantity?.quantityType == QuantityType.KG) {
                    val bottomSheet = GrammageBottomSheet()
                    bottomSheet.skuOffer = offer
                    bottomSheet.useSkuOfferId = true
                    bottomSheet.show(activity)
                }
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Posted, so the new state lands after any queued redraw; only the plus and minus icons
        // follow the flag, and trash and count are left as they are.
        post {
            super.setEnabled(enabled)
            binding.ivIncrease.isEnabled = enabled
            binding.ivDecrease.isEnabled = enabled
        }
    }

    override fun onSetupViews() {
        binding.ivIncrease.setOnClickListener(this)
        binding.ivDecrease.setOnClickListener(this)
        binding.ivThrash.setOnClick(this)
        binding.tvCount.setOnClick(this)
    }

    fun updateQuantityView() {
        updateProgressState()

        val qty = CartManager.getInstance().getQuantityWithPending(offer?.skuOfferId)
        // At or below the minimum, the decrease button gives way to trash: with a minimum of 1, a
        // quantity of 1 shows trash and 2 shows decrease.
        if (qty.compareTo(offer?.sku?.cartQuantity?.minimum ?: BigDecimal.valueOf(1.0)) == 0 || qty.compareTo(
                offer?.sku?.cartQuantity?.minimum ?: BigDecimal.valueOf(1.0)
            ) == -1
        ) {
            binding.ivDecrease.setGone()
            binding.ivThrash.setVisible()
        } else {
            binding.ivDecrease.setVisible()
            binding.ivThrash.setGone()
        }

        // EACH items show a whole number, so 3.0 is shown as 3, and other items show the decimal
        // value followed by the KG label from the config messages.
        binding.tvCount.text =
            (if (offer?.sku?.cartQuantity?.quantityType == QuantityType.EACH) "${qty.toInt()} ${InitConfigManager.getInstance().messageResources?.EACH}" else "$qty ${InitConfigManager.getInstance().messageResources?.KG}")
    }

    fun updateProgressState() {
        // While the offer's request is pending, the spinner replaces the count, which is made
        // invisible rather than gone.
        if (CartManager.getInstance().isSkuOfferPending(offer)) {
            binding.progressBar.setVisible()
            binding.tvCount.setInvisible()
        } else {
            binding.progressBar.setInvisible()
            binding.tvCount.setVisible()
        }
    }
}
