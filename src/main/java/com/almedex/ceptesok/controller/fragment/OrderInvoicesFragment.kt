/*
 * Shows a list of invoices passed in through the fragment's arguments and opens a chosen invoice's
 * file in the browser. The list travels as a Serializable under EXTRA_INVOICES. assignObjects
 * reads it back and builds the adapter, and prepareUI then sets the toolbar count and submits the
 * list, so assignObjects must run first. A tapped item sends an InvoiceUrlRequest carrying its
 * shipment id. A successful INVOICE_URL reply arrives in onApiResponseReceive, which opens the
 * returned file URL.
 */
package com.almedex.ceptesok.controller.fragment

import app.actions.BaseActivity
import app.adapter.InvoiceListAdapter
import app.callback.ClickActionHandler
import android.os.Build
import android.os.Bundle
import app.api2.ApiEndpoint
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentOrderInvoicesBinding
import com.almedex.ceptesok.model.request.InvoiceUrlRequest
import com.almedex.ceptesok.model.response.Invoice
import com.almedex.ceptesok.model.response.InvoiceUrlResponse
import app.api2.BaseResponse
import app.util.IntentUtils
import java.io.Serializable

/**
 * Fragment for showing list of invoices
 */
class OrderInvoicesFragment
    : BaseCepteSokFragment<FragmentOrderInvoicesBinding>() {
    // Built in assignObjects; until then it is null, and the safe call in prepareUI simply does
    // nothing.
    private var mAdapter: InvoiceListAdapter? = null
    // Null when the arguments lack EXTRA_INVOICES or hold a null list; the title then shows 0 and
    // an empty list is submitted.
    private var mInvoices: List<Invoice>? = null

    private fun handleInvoiceUrlResponse(response: InvoiceUrlResponse) {
        // A missing fileUrl is passed on as an empty string rather than skipping the call.
        IntentUtils.openWebUrl(baseActivity, response.fileUrl.orEmpty())
    }

    private fun sendInvoiceUrlRequest(orderShipmentId: String?) {
        val request = InvoiceUrlRequest()
        // The fragment itself is set as the receiver, and a progress indicator is shown while the
        // request runs.
        request.receiver = this
        request.orderShipmentId = orderShipmentId
        sendRequest(request, showProgress = true)
    }

    override fun assignObjects() {
        super.assignObjects()

        mAdapter = InvoiceListAdapter(InvoiceListAdapter.InvoiceDiffCallback()).apply {
            // A tap reaches requestInvoiceUrlForItem below.
            itemClickListener = ClickActionHandler(4, this@OrderInvoicesFragment)
        }

        val args = arguments
        @Suppress("UNCHECKED_CAST")
        mInvoices = (if (args != null && args.containsKey(EXTRA_INVOICES)) {
            arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable(EXTRA_INVOICES, Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable(EXTRA_INVOICES)
                }
            }
        } else {
            null
        }) as List<Invoice>?

        binding.recyclerView.adapter = mAdapter
        // With no item animator, list updates are drawn without change animations.
        binding.recyclerView.itemAnimator = null
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        // Failed responses and replies from other endpoints are ignored, so the user gets no
        // feedback here for a failed invoice URL request.
        if (endpoint == ApiEndpoint.INVOICE_URL && success) {
            handleInvoiceUrlResponse(baseResponse as InvoiceUrlResponse)
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        // The count goes in as a string format argument; for example, three invoices pass "3", and
        // a null list passes "0".
        binding.toolbar.title = getString(R.string.invoice_count, (mInvoices?.size ?: 0).toString())

        mAdapter?.submitList(mInvoices)
    }

    companion object {
        /**
         * A fixed literal, so it also matches bundles restored after the process is recreated.
         */
        private val EXTRA_INVOICES = "EXTRA_INVOICES"

        /**
         * A null invoice still sends a request, with a null shipment id.
         */
        @JvmStatic fun requestInvoiceUrlForItem(fragment: OrderInvoicesFragment, invoice: Invoice?) = fragment.run {
                sendInvoiceUrlRequest(invoice?.shipmentId)
        }

        /**
         * Start/show fragment.
         *
         * @param activity The activity to show the fragment into.
         */
        fun show(activity: BaseActivity<*>, invoices: ArrayList<Invoice>?): OrderInvoicesFragment {
            val fragment = OrderInvoicesFragment()
            // A null list is stored as null, which assignObjects later reads back as a null list.
            val bundle = Bundle().apply { putSerializable(EXTRA_INVOICES, invoices as Serializable?) }
            fragment.arguments = bundle

            activity.showNestedFragment(OrderInvoicesFragment::class.java, fragment.arguments)

            return fragment
        }
    }
}
