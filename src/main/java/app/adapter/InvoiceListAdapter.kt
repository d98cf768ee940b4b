/*
 * Shows invoices in a RecyclerView list, with one inflated item layout per invoice. ListAdapter
 * compares each submitted list using the callback passed to the constructor, normally
 * InvoiceDiffCallback, and binds new or changed rows through onBindViewHolder. Each row's colours,
 * visible views and whether it reacts to touches depend on the invoice state. A tap hands the
 * row's invoice to itemClickListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickActionHandler
import app.ui.util.gone
import app.ui.util.setOnClickAction
import app.ui.util.visible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutInvoiceListItemBinding
import com.almedex.ceptesok.model.enum_.InvoiceState
import com.almedex.ceptesok.model.response.Invoice

class InvoiceListAdapter(diffCallback: DiffUtil.ItemCallback<Invoice>) : ListAdapter<Invoice, InvoiceListAdapter.InvoiceViewHolder>(diffCallback) {

    /**
     * Looked up when a row is tapped, not when it is bound, so it can be set or replaced after
     * rows exist; while it is null, taps do nothing.
     */
    var itemClickListener: ClickActionHandler? = null

    class InvoiceViewHolder(val binding: LayoutInvoiceListItemBinding) : RecyclerView.ViewHolder(binding.root)

    class InvoiceDiffCallback : DiffUtil.ItemCallback<Invoice>() {
        /**
         * Rows are matched by shipmentId, so an invoice whose state changes but keeps its
         * shipmentId is rebound in place rather than removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: Invoice, newItem: Invoice) =
            oldItem.shipmentId == newItem.shipmentId

        override fun areContentsTheSame(oldItem: Invoice, newItem: Invoice) =
            oldItem == newItem
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceListAdapter.InvoiceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutInvoiceListItemBinding.inflate(inflater, parent, false)
        return InvoiceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InvoiceListAdapter.InvoiceViewHolder, position: Int) {
        val invoice = getItem(position)
        with(holder.binding) {

            // Only SUCCESS gets the active look: green title, arrow shown, waiting label hidden
            // and row enabled. Every other state takes the else branch.
            if (invoice.invoiceState == InvoiceState.SUCCESS) {
                tvTitle.setTextColor(tvTitle.context.getColor(R.color.green_04))
                tvTitle.text = tvTitle.context.getString(R.string.text_invoice_list_item_title, invoice.displayNo.toString(), invoice.itemCount.toString())
                tvWaitingShipment.gone()
                ivRightArrow.visible()
                root.isEnabled = true
                root.isClickable = true
            } else {
                tvTitle.setTextColor(tvTitle.context.getColor(R.color.invoice_title_disabled))
                // The title text is built the same way in both branches; only its colour and the
                // views around it differ.
                tvTitle.text = tvTitle.context.getString(
                    R.string.text_invoice_list_item_title, invoice.displayNo.toString(),
                    invoice.itemCount.toString()
                )

                tvWaitingShipment.visible()
                ivRightArrow.gone()
                root.isEnabled = false
                root.isClickable = false
            }

            // The handler is attached to every row whatever the state, and the lambda captures
            // this row's invoice.
            root.setOnClickAction { itemClickListener?.invoke(invoice) }
        }
    }
}
