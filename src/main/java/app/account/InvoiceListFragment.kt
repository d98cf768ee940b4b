/*
 * Shows a fragment's invoice list, building one labelled row per invoice and marking which rows
 * can open an invoice file. assignObjects reads the serialized invoice and shipment lists from the
 * arguments and attaches the adapter. prepareUI then sets the title and submits the rows. A
 * successful invoice-URL response opens the returned file URL through IntentUtils.
 */
package app.account

import app.actions.BasePage.Ids
import app.api2.ApiEndpoint
import app.callback.ClickActionHandler
import app.api2.BaseResponse
import app.ui.adapter.InvoiceListAdapter
import app.ui.adapter.G2MInvoiceRow
import app.util.IntentUtils
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentG2mOrderInvoicesBinding
import com.almedex.ceptesok.model.entity.Shipment
import com.almedex.ceptesok.model.enum_.InvoiceState
import com.almedex.ceptesok.model.response.InvoiceUrlResponse
import g2m.model.entity.G2MExternalInvoice

class InvoiceListFragment : BaseCepteSokFragment<FragmentG2mOrderInvoicesBinding>() {

    companion object {

        @JvmField
        val INVOICES_ARG = Ids.nextExtraKey()

        @JvmField
        val SHIPMENTS_ARG = Ids.nextExtraKey()
    }

    private var invoices: List<G2MExternalInvoice>? = null
    private var shipments: List<Shipment>? = null
    private var invoiceAdapter: InvoiceListAdapter? = null

    override fun assignObjects() {
        super.assignObjects()
        // Safe casts leave the list null when the argument is missing or of another type; the
        // element type is not checked.
        invoices = arguments?.getSerializable(INVOICES_ARG) as? List<G2MExternalInvoice>
        shipments = arguments?.getSerializable(SHIPMENTS_ARG) as? List<Shipment>

        invoiceAdapter = InvoiceListAdapter(InvoiceListAdapter.InvoiceRowDiffCallback()).apply {
            statusStyler = ClickActionHandler(19, this@InvoiceListFragment)
        }
        binding.recyclerView.adapter = invoiceAdapter
        binding.recyclerView.itemAnimator = null
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        // Only successful invoice-URL responses are handled, and a null fileUrl returns from the
        // method without opening anything.
        if (endpoint == ApiEndpoint.G2M_EXTERNAL_INVOICE_URL && success) {
            IntentUtils.openWebUrl(
                activity,
                (baseResponse as InvoiceUrlResponse).fileUrl ?: return
            )
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        // With no invoice argument, invoices?.size is null, so the title receives the text "null".
        binding.toolbar.setTitle(
            getString(
                R.string.g2m_account_invoices_title,
                invoices?.size.toString()
            )
        )

        invoiceAdapter?.let { adapter ->
            val invoices = invoices ?: emptyList()
            // With one invoice the label is "Teslimat". With three, the labels are "1. Teslimat",
            // "2. Teslimat" and "3. Teslimat".
            val single = invoices.size == 1
            val rows = invoices.mapIndexed { i, invoice ->
                val count = i + 1
                // A single delivery is shown without a sequence number
                val label = if (single) {
                    "Teslimat"
                } else {
                    "${count}. Teslimat"
                }
                // The third value is true only for SUCCESS invoices whose externalInvoiceId is
                // non-empty.
                G2MInvoiceRow(
                    invoice,
                    label,
                    invoice.state == InvoiceState.SUCCESS && !invoice.externalInvoiceId.isNullOrEmpty()
                )
            }

            // submitList compares the new rows with the previous ones using
            // InvoiceRowDiffCallback.
            adapter.submitList(rows)
        }
    }
}
