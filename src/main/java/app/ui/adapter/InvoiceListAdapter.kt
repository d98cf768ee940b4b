/*
 * Lists G2MInvoiceRow items and styles each one by isSelectable. Selectable rows get a black
 * title, the right arrow and an enabled root, while the rest get a grey title, the
 * waiting-shipment label, no arrow and a disabled root. Every row also gets a click action that
 * passes the invoice's externalInvoiceId to statusStyler.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickActionHandler
import app.ui.util.setGone
import app.ui.util.setOnClickAction
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutInvoiceListItemBinding

class InvoiceListAdapter(diffCallback: DiffUtil.ItemCallback<G2MInvoiceRow>) :
    ListAdapter<G2MInvoiceRow, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Receives externalInvoiceId on a row click; when null, clicks do nothing.
     */
    var statusStyler: ClickActionHandler? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return InvoiceViewHolder(
            LayoutInvoiceListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val viewHolder = holder as InvoiceViewHolder
        val item = getItem(position)
        // Both branches set the same views, so a recycled holder keeps nothing from the row it
        // showed before.
        when (item.isSelectable) {
            true -> {
                viewHolder.binding.apply {
                    tvTitle.run { setTextColor(context.getColor(R.color.textBlack)) }
                    tvTitle.text = item.title
                    tvWaitingShipment.setGone()
                    ivRightArrow.setVisible()
                    root.isEnabled = true
                    root.isClickable = true
                }
            }

            else -> {
                viewHolder.binding.apply {
                    tvTitle.run { setTextColor(context.getColor(R.color.textGrey)) }
                    tvTitle.text = item.title
                    tvWaitingShipment.setVisible()
                    ivRightArrow.setGone()
                    root.isEnabled = false
                    root.isClickable = false
                }
            }
        }
        // Set on every row, selectable or not, with the item captured at bind time.
        viewHolder.binding.root.setOnClickAction {
            statusStyler?.invoke(item.invoice.externalInvoiceId)
        }
    }

    class InvoiceViewHolder(val binding: LayoutInvoiceListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class InvoiceRowDiffCallback : DiffUtil.ItemCallback<G2MInvoiceRow>() {
        /**
         * Identity uses the invoice's id, while content equality compares the whole row, so a
         * changed title or isSelectable rebinds the same row.
         */
        override fun areItemsTheSame(oldItem: G2MInvoiceRow, newItem: G2MInvoiceRow): Boolean =
            oldItem.invoice.id == newItem.invoice.id

        override fun areContentsTheSame(oldItem: G2MInvoiceRow, newItem: G2MInvoiceRow): Boolean =
            oldItem == newItem
    }
}
