/*
 * Lists payment options as SelectPaymentTypeItem rows in a ListAdapter that diffs with the
 * callback it is given, such as the nested PaymentOptionDiffCallback. Only the last row gets extra
 * bottom padding.
 */
package app.ui.checkout

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SelectPaymentTypeItem
import com.almedex.ceptesok.model.entity.PaymentOption

class PaymentOptionAdapter(diffCallback: DiffUtil.ItemCallback<PaymentOption>) : ListAdapter<PaymentOption, PaymentOptionAdapter.PaymentOptionViewHolder>(diffCallback) {

    /**
     * Binds the option, then sets the bottom padding: with 3 items only position 2 gets the
     * dimension resource, while positions 0 and 1 are set back to 0, so a recycled former last row
     * loses its padding.
     */
    override fun onBindViewHolder(holder: PaymentOptionViewHolder, position: Int) {
        val item = getItem(position)!!

        holder.view.apply {
            setData(item)

            // Bottom margin for the last item.
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                if (position == itemCount - 1) context.resources.getDimensionPixelSize(2131165848) else 0
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentOptionViewHolder =
        PaymentOptionViewHolder(
            SelectPaymentTypeItem(
                parent.context
            )
        )

    class PaymentOptionViewHolder(val view: SelectPaymentTypeItem) : RecyclerView.ViewHolder(view)

    class PaymentOptionDiffCallback : DiffUtil.ItemCallback<PaymentOption>() {

        override fun areItemsTheSame(oldItem: PaymentOption, newItem: PaymentOption): Boolean {
            // Rows are matched by id, so an option that changes but keeps its id is rebound in
            // place rather than removed and inserted again.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PaymentOption, newItem: PaymentOption): Boolean {
            // Contents count as unchanged only when equals holds, which decides whether a row with
            // the same id is rebound.
            return oldItem.equals(newItem)
        }
    }
}
