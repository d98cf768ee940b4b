/*
 * Lists payment options as SubPaymentTypeItemView rows in a ListAdapter that diffs with the
 * callback it is given, such as the nested PaymentOptionSelectDiffCallback, which matches by id
 * and compares by equals. Only the last row hides its divider.
 */
package app.ui.checkout

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SubPaymentTypeItemView
import com.almedex.ceptesok.model.entity.PaymentOption

class PaymentOptionSelectAdapter(diffCallback: DiffUtil.ItemCallback<PaymentOption>) : ListAdapter<PaymentOption, PaymentOptionSelectAdapter.PaymentOptionSelectViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: PaymentOptionSelectViewHolder, position: Int) {
        val item = getItem(position)!!
        // With 4 items, position 3 gets hideDivider true and positions 0 to 2 get false, so a
        // recycled former last row shows its divider again.
        val isLast = (position == itemCount - 1)

        // Hide divider for the last item.
        // View will be updated in updateView() method.
        holder.view.apply {
            option = item
            hideDivider = isLast

            // A row that is not yet inflated keeps the new option and hideDivider as fields,
            // without updateView being called here.
            if (inflated) {
                updateView()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentOptionSelectViewHolder =
        PaymentOptionSelectViewHolder(
            SubPaymentTypeItemView(
                parent.context
            )
        )

    class PaymentOptionSelectViewHolder(val view: SubPaymentTypeItemView) : RecyclerView.ViewHolder(view)

    class PaymentOptionSelectDiffCallback : DiffUtil.ItemCallback<PaymentOption>() {

        override fun areItemsTheSame(oldItem: PaymentOption, newItem: PaymentOption): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PaymentOption, newItem: PaymentOption): Boolean {
            return oldItem.equals(newItem)
        }
    }
}
