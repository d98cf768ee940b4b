/*
 * Lists the payments of an order, each row showing a logo, an optional detail text and a title
 * chosen by payment method. PaymentDiffCallback matches items by their text and compares them by
 * equality. Every item must be a Payment or the casts throw.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.almedex.ceptesok.databinding.OrderDetailPaymentListAdapterItemBinding
import com.almedex.ceptesok.model.entity.Payment
import com.almedex.ceptesok.model.enum_.PaymentMethod

import g2m.model.entity.toG2MImage

import app.ui.util.gone
import app.ui.util.loadImage
import app.ui.util.visible

class PaymentListAdapter
    : ListAdapter<Any, RecyclerView.ViewHolder>(PaymentDiffCallback()) {

    class PaymentDiffCallback : DiffUtil.ItemCallback<Any>() {

        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ) = (oldItem as Payment) == (newItem as Payment)

        /**
         * Two payments with the same text count as one item, so DiffUtil updates the existing row
         * instead of reinserting it.
         */
        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any
        ) = (oldItem as Payment).text == (newItem as Payment).text
    }

    class PaymentViewHolder(val binding: OrderDetailPaymentListAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = OrderDetailPaymentListAdapterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PaymentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as PaymentViewHolder).run {
            val payment = getItem(position) as Payment
            binding.run {
                // Requests a resized logo URL at size 120; a missing logo passes null to
                // loadImage.
                ivPayment.loadImage(payment.logo?.toG2MImage()?.getResizableImageUrl(120))

                // Detail text shows only for CARD and SAVED_CARD, and is hidden again for other
                // methods because views are recycled.
                if (payment.method == PaymentMethod.CARD
                    || payment.method == PaymentMethod.SAVED_CARD
                ) {
                    tvText.visible()
                    tvText.text = payment.text
                } else
                    tvText.gone()
                // Only SAVED_CARD uses cardName; every other method, CARD included, gets the fixed
                // title string.
                tvTitle.text = if (payment.method == PaymentMethod.SAVED_CARD)
                    payment.cardName
                else
                    "Kredi Kartı ile Ödeme"

            }
        }
    }
}
