/*
 * Binds PaymentOption items into CreditCardListItemView rows built in code, using its own
 * PaymentOptionDiffCallback, which matches options by id. radioVisible and deleteVisible show or
 * hide each row's buttons. Changes to these flags reach a row only the next time that row is
 * bound. The last row hides its divider.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.almedex.ceptesok.model.entity.PaymentOption
import creditcard.CreditCardListItemView

class PaymentOptionAdapter: ListAdapter<Any, RecyclerView.ViewHolder>(
    PaymentOptionDiffCallback()
) {
    var radioVisible = true
    var selectable = true
    var deleteVisible = false

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PaymentOptionViewHolder
        val option = getItem(position) as PaymentOption
        // This compares against itemCount, so when a row is appended, the old last row keeps its
        // hidden divider until it is rebound.
        val isLastItem = position == itemCount-1
        holder.optionView.paymentOption = option
        holder.optionView.dividerInvisible = isLastItem
        holder.optionView.isLastItem = selectable
        // bindViews runs only on a view that has already inflated its layout; otherwise only the
        // fields above are set.
        if (holder.optionView.inflated) {
            holder.optionView.bindViews()
        }
        holder.optionView.setRadioButtonVisible(radioVisible)
        holder.optionView.setDeleteButtonVisible(deleteVisible)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PaymentOptionViewHolder(CreditCardListItemView(parent.context).apply { isLastItem = true })

    class PaymentOptionViewHolder(
        val optionView: CreditCardListItemView
    ) : RecyclerView.ViewHolder(optionView)

    class PaymentOptionDiffCallback : DiffUtil.ItemCallback<Any>() {

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return (oldItem  as PaymentOption).equals(newItem as PaymentOption)
        }

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return (oldItem  as PaymentOption).id == (newItem as PaymentOption).id
        }
    }
}
