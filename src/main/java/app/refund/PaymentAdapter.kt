/*
 * Lists refund payment entries, each row showing a logo image, a title and a text taken from a
 * RefundPayment. Rows are display only, with no click handling or selection state.
 * PaymentDiffCallback matches rows by their text and redraws a matched row only when the two items
 * are not equal.
 */
package app.refund

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.ui.util.loadImage

import com.almedex.ceptesok.databinding.OrderDetailPaymentListAdapterItemBinding
import com.almedex.ceptesok.model.entity.RefundPayment

class PaymentAdapter(
    diffCallback: DiffUtil.ItemCallback<RefundPayment>,
) : ListAdapter<RefundPayment, RecyclerView.ViewHolder>(diffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding =
            OrderDetailPaymentListAdapterItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return PaymentViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val binding = (holder as PaymentViewHolder).binding
        getItem(position).apply {
            // A null logo passes null to loadImage. Otherwise the logo's resizable image URL is
            // requested at size 120.
            binding.ivPayment.loadImage(logo?.getResizableImageUrl(120))
            binding.tvTitle.text = title
            binding.tvText.text = text
        }
    }

    class PaymentViewHolder(
        val binding: OrderDetailPaymentListAdapterItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    class PaymentDiffCallback : DiffUtil.ItemCallback<RefundPayment>() {
        override fun areContentsTheSame(
            oldItem: RefundPayment,
            newItem: RefundPayment,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: RefundPayment,
            newItem: RefundPayment,
        ): Boolean {
            // Text serves as the identity, so two payments with the same text are treated as the
            // same row when diffing.
            return oldItem.text == newItem.text
        }
    }
}
