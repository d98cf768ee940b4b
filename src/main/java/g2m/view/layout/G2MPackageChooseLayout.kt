/*
 * Lets the user choose between plastic (pochette) and cloth bag delivery. The choice is stored in
 * the shared bagType of the CartManager singleton, so it is held outside this view. onLayoutReady
 * hides the package-choose, divider, cargo and additional-info sections and fills the gift
 * certificate text. onSetupViews routes taps on both option containers to onClick. onStart, and
 * every click that changes the choice, call updateBagSelection, which copies bagType into the two
 * checkboxes and title colours.
 */
package g2m.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.base.BaseLayout
import app.cart.CartManager
import app.cart.OrderCartHandler
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutG2mPackageChooseAndOrderHistoryBinding
import com.almedex.ceptesok.model.enum_.BagType
import com.almedex.ceptesok.model.response.CartDetailResponse
import app.ui.util.setGone
import app.ui.util.setOnClick

class G2MPackageChooseLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : BaseLayout<LayoutG2mPackageChooseAndOrderHistoryBinding>(context, attributeSet), View.OnClickListener {

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onLayoutReady() {
        with(binding) {
            llPackageChooseRoot.setGone()
            divider.setGone()
            tvCargoInformation.setGone()

            OrderCartHandler.getInstance().run {
                binding.llPackageChooseAdditionalOrderInfo.setGone()
            }

            tvGiftCertificateInformation.text = getString2(R.string.gift_certificate_information)
        }
    }

    override fun onSetupViews() {
        binding.clPochette.setOnClick(this)
        binding.clBag.setOnClick(this)
    }

    override fun onStart() {
        updateBagSelection()
    }

    fun setCartDetail(cartDetail: CartDetailResponse?) {
        post {
        }
    }

    /**
     * Only PLASTIC and CLOTH are handled; any other bagType, such as null, leaves the checkboxes
     * and colours as they were.
     */
    private fun updateBagSelection() {
        with(binding) {
            when {
                CartManager.getInstance().bagType == BagType.PLASTIC -> {
                    // Both checkboxes are set explicitly so exactly one is checked, and the
                    // selected option's title turns black while the other is greyed.
                    deliveryWithPochetteCB.isChecked = true
                    deliveryWithBagCB.isChecked = false

                    deliveryWithBagTitleTV.setTextColor(
                        context.getColor(R.color.secondary_text_color)
                    )
                    deliveryWithPochetteTitleTV.setTextColor(
                        context.getColor(R.color.black)
                    )
                }

                CartManager.getInstance().bagType == BagType.CLOTH -> {
                    deliveryWithPochetteCB.isChecked = false
                    deliveryWithBagCB.isChecked = true

                    deliveryWithBagTitleTV.setTextColor(
                        context.getColor(R.color.black)
                    )
                    deliveryWithPochetteTitleTV.setTextColor(
                        context.getColor(R.color.secondary_text_color)
                    )
                }
            }
        }

        OrderCartHandler.instance
    }

    /**
     * Tapping the option that is already selected does nothing. Only a change writes the new
     * bagType and redraws the selection.
     */
    override fun onClick(view: View) {
        OrderCartHandler.getInstance().run {
            when (view) {
                binding.clPochette -> {
                    if (CartManager.getInstance().bagType != BagType.PLASTIC) {
                        CartManager.getInstance().bagType = BagType.PLASTIC

                        updateBagSelection()
                    }
                }

                binding.clBag -> {
                    if (CartManager.getInstance().bagType != BagType.CLOTH) {
                        CartManager.getInstance().bagType = BagType.CLOTH

                        updateBagSelection()
                    }
                }
            }
        }
    }

}
