/*
 * Lists PaymentOption entries as SubPaymentOptionItemView rows, and the last row hides its
 * divider. Binding stores the option and the divider flag on the view. It calls bindItem only if
 * the view reports that it is already inflated. Rows with the same id are treated as the same
 * option, and full equality decides whether they are rebound.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.orders.ui.SubPaymentOptionItemView
import com.almedex.ceptesok.model.entity.PaymentOption

class PaymentOptionSelectAdapter(diffCallback: DiffUtil.ItemCallback<PaymentOption>) :
    ListAdapter<PaymentOption, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PaymentOptionSelectViewHolder(SubPaymentOptionItemView(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PaymentOptionSelectViewHolder
        val option = getItem(position)
        // Example: with four options, only position 3 hides its divider.
        val isLastItem = position == itemCount - 1
        viewHolder.optionView.apply {
            this.option = option
            this.hideDivider = isLastItem
            // When inflated is false, only the two fields above change and bindItem is not called
            // from here.
            if (this.inflated) bindItem()
        }
    }

    class PaymentOptionSelectDiffCallback : DiffUtil.ItemCallback<PaymentOption>() {
        override fun areContentsTheSame(
            oldItem: PaymentOption,
            newItem: PaymentOption
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: PaymentOption,
            newItem: PaymentOption
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }

    class PaymentOptionSelectViewHolder(val optionView: SubPaymentOptionItemView) :
        RecyclerView.ViewHolder(optionView)
}
