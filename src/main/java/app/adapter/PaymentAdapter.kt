/*
 * Lists the payments of an order summary, one method text and one price per payment.
 * onBindViewHolder adds a localized suffix to the method text for payments flagged as additional.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.OrderSummaryPaymentListAdapterItemBinding
import com.almedex.ceptesok.model.entity.Payment

class PaymentAdapter : ListAdapter<Payment, RecyclerView.ViewHolder>(PaymentDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = OrderSummaryPaymentListAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PaymentViewHolder
        val payment = getItem(position)
        // Only true counts as additional; both null and false show the plain method text.
        val isAdditional = payment.additional == true
        payment.apply {
            if (isAdditional) {
                viewHolder.binding.apply {
                    // The method text and the localized suffix are joined with a single space.
                    tvPaymentText.text = "${payment.methodText} ${holder.itemView.context.getString(R.string.additional_payment_detail)}"
                    // A null amount sets the price text to null.
                    tvPaymentPrice.text = amount?.priceText
                }
            } else {
                viewHolder.binding.apply {
                    tvPaymentText.text = payment.methodText
                    tvPaymentPrice.text = amount?.priceText
                }
            }
        }
    }

    class PaymentViewHolder(val binding: OrderSummaryPaymentListAdapterItemBinding) : RecyclerView.ViewHolder(binding.root)

    class PaymentDiffCallback : DiffUtil.ItemCallback<Payment>() {
        override fun areItemsTheSame(oldItem: Payment, newItem: Payment): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Payment, newItem: Payment): Boolean {
            // Two payments count as unchanged when their text matches.
            return oldItem.text == newItem.text
        }
    }
}
