/*
 * Shows the user's invoice addresses in a list, or an empty-state panel when there are none. When
 * the layout is ready it asks AddressManager for invoice addresses. The reply comes as
 * INVOICE_LOADED_EVENT through onEventReceive, and refreshUI then reads the manager's cached list.
 * The adapter must be set in assignObjects before prepareUI attaches it. Unlike the delivery tab,
 * the add button opens AddOrUpdateInvoiceAddressFragment as a nested fragment and does not go
 * through the map.
 */
package com.almedex.ceptesok.controller.fragment.address

import android.view.View
import app.actions.SimpleBaseFragment
import app.adapter.AddressAdapter
import app.checkout.AddressManager
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.FragmentInvoiceAddressBinding

class InvoiceAddressFragment : SimpleBaseFragment<FragmentInvoiceAddressBinding>(),
    View.OnClickListener {

    override fun assignObjects() {
        super.assignObjects()
        mAdapter = AddressAdapter()
    }

    override fun setListeners() {
        super.setListeners()
        binding.btnAddAddress.setOnClick(this)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        AddressManager.getInstance().requestInvoiceAddresses()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnAddAddress -> {
                showNestedFragment(
                    AddOrUpdateInvoiceAddressFragment::class.java
                )
            }
        }
    }

    private lateinit var mAdapter: AddressAdapter
    override fun prepareUI() {
        super.prepareUI()
        binding.emptyViewLayout.setTitle(getString(R.string.address_empty_invoice_view_title))
        binding.emptyViewLayout.setDescription(getString(R.string.address_empty_invoice_view_text))
        binding.emptyViewLayout.setImage(com.almedex.ceptesok.R.drawable.bg_invoice)
        binding.recyclerView.adapter = mAdapter
        // Dropping the item animator makes list refreshes appear at once, with no animation.
        binding.recyclerView.itemAnimator = null
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)
        if (eventId == AddressManager.INVOICE_LOADED_EVENT) {
            refreshUI()
        }
    }

    private fun refreshUI() = with(binding) {
        // let runs even when invoiceAddresses or content is null, so null takes the same
        // empty-state branch as an empty list.
        AddressManager.getInstance().invoiceAddresses?.content.let {
            if (it.isNullOrEmpty()) {
                emptyViewLayout.setVisible()
                recyclerView.setGone()
            } else {
                emptyViewLayout.setGone()
                recyclerView.setVisible()
                mAdapter.submitList(
                    AddressManager.getInstance().invoiceAddresses?.content
                )
            }
        }
    }
}
