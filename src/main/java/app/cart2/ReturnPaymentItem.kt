/*
 * Shows one payment's text and price text in a list row; setting payment repaints at once after
 * inflation, otherwise onLayoutReady paints it.
 */
package app.cart2

import android.content.Context
import app.ui.base.BaseLayout
import com.almedex.ceptesok.databinding.LayoutReturnPaymentListItemBinding
import com.almedex.ceptesok.model.entity.Payment

class ReturnPaymentItem(context: Context) : BaseLayout<LayoutReturnPaymentListItemBinding>(context) {

    var payment: Payment? = null
        set(value) {
            field = value
            if (inflated) updateViews()
        }

    override fun onLayoutReady() {
        updateViews()
    }

    fun updateViews() {
        binding.apply {
            // A null payment clears both texts.
            tvTitle.text = payment?.text
            tvAmount.text = payment?.amount?.priceText
        }
    }
}
