/*
 * Shows payment options as CreditCardItemView rows created in code. Three adapter-wide flags
 * control dividers, radio buttons and delete buttons. They are read on every bind, so changing one
 * affects rows only as they are rebound. Options are diffed by id with a callback fixed in the
 * constructor.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.orders.ui.CreditCardItemView
import com.almedex.ceptesok.model.entity.PaymentOption

class PaymentOptionAdapter :
    ListAdapter<PaymentOption, RecyclerView.ViewHolder>(PaymentOptionDiffCallback()) {

    class PaymentOptionViewHolder(val view: CreditCardItemView) : RecyclerView.ViewHolder(view)
    var deleteButtonVisible: Boolean = false
    var showDivider: Boolean = true
    var radioButtonVisible: Boolean = true
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows are built directly in code without inflation, each starting with dividerOff set to
        // true.
        return PaymentOptionViewHolder(CreditCardItemView(parent.context).apply{
            dividerOff = true
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PaymentOptionViewHolder
        val item = currentList[position]

        // The second argument is true only for the final row. For example with 3 options, only
        // position 2 passes true.
        viewHolder.view.bindData(item, position == itemCount - 1, showDivider)
        viewHolder.view.setRadioButtonVisible(radioButtonVisible)
        viewHolder.view.setDeleteButtonVisible(deleteButtonVisible)
    }

    class PaymentOptionDiffCallback : DiffUtil.ItemCallback<PaymentOption>() {
        override fun areContentsTheSame(oldItem: PaymentOption, newItem: PaymentOption): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: PaymentOption, newItem: PaymentOption): Boolean {
            // Identity is the option id; contents compare with ==.
            return oldItem.id == newItem.id
        }
    }
}
