/*
 * Lists PaymentOption entries, each in a PaymentTypeItem view built in code rather than inflated.
 * Binding passes the option to setData and then sets the bottom padding. Only the last row gets
 * extra bottom space, and every other row gets zero. The diff callback treats options with the
 * same id as one row and rebinds that row when any field differs.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.orders.ui.PaymentTypeItem
import com.almedex.ceptesok.R
import com.almedex.ceptesok.model.entity.PaymentOption

class PaymentOptionAdapter2(diffCallback: DiffUtil.ItemCallback<PaymentOption>) :
    ListAdapter<PaymentOption, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PaymentOptionViewHolder(PaymentTypeItem(parent.context))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PaymentOptionViewHolder
        val option = getItem(position)
        viewHolder.optionView.apply {
            setData(option)
            // Left, top and right padding are kept. Example with three items: positions 0 and 1
            // get bottom padding 0, and position 2 gets the _16ssp dimension in pixels.
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                if (position == itemCount - 1) {
                    // last item
                    context.resources.getDimensionPixelSize(R.dimen._16ssp)
                } else {
                    // Zero is set explicitly because holders are recycled, and a holder that was
                    // last before would otherwise keep the larger padding.
                    0
                }
            )
        }
    }

    class PaymentOptionDiffCallback : DiffUtil.ItemCallback<PaymentOption>() {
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

    class PaymentOptionViewHolder(val optionView: PaymentTypeItem) :
        RecyclerView.ViewHolder(optionView)
}
