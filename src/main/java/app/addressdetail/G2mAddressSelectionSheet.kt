/*
 * Shows the user's invoice addresses in a bottom sheet, fetched through the shared
 * AddressSelectionHandler singleton. assignObjects builds the adapter, prepareUI shows the spinner
 * and attaches the adapter, and onLayoutReady sends a GetInvoiceAddressesRequest whose receiver is
 * that handler. When the handler raises invoiceAddressesFetchedEvent, onEventReceive reads the
 * handler's stored response and shows either the list, default addresses first, or the empty view.
 * Tapping an address goes to ClickActionHandler, while the add button opens the add-address screen
 * and closes the sheet.
 */
package app.addressdetail

import android.view.View
import app.account.G2MAddAddressFragment
import app.actions.BottomSheetFragment
import app.adapter.AddressSelectionAdapter
import app.repository.AnalyticsTracker
import app.callback.ClickActionHandler
import app.cart.AddressSelectionHandler
import app.ui.decoration.SpacingItemDecoration
import app.ui.util.gone
import app.ui.util.onClick
import app.ui.util.visible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.BottomSheetG2mAddressSelectionBinding
import com.almedex.ceptesok.model.entity.Address
import com.almedex.ceptesok.model.request.GetInvoiceAddressesRequest

class G2mAddressSelectionSheet : BottomSheetFragment<BottomSheetG2mAddressSelectionBinding>(),
    View.OnClickListener {
    private var addressAdapter: AddressSelectionAdapter? = null

    override fun assignObjects() {
        super.assignObjects()

        addressAdapter = AddressSelectionAdapter()
        // Each tapped address is passed to a new ClickActionHandler bound to this sheet.
        addressAdapter?.onItemClick = { ClickActionHandler(16, this@G2mAddressSelectionSheet).invoke(it) }
        addressAdapter?.useDefaultAddress = true
    }

    /**
     * Keeps the spinner and the list mutually exclusive; the empty view llEmpty is handled only by
     * onEventReceive.
     */
    private fun setLoading(isLoading: Boolean) {
        with(binding) {
            if (isLoading) {
                recyclerView.gone()
                flProgress.visible()
            } else {
                flProgress.gone()
                recyclerView.visible()
            }
        }
    }

    override fun onClick(view: View) {
        with(binding) {
            when (view) {
                btnAddAddress -> {
                    showNestedFragment(G2MAddAddressFragment::class.java)
                    dismiss()
                }

                ivClose -> dismiss()
            }
        }
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)

        when (eventId) {
            AddressSelectionHandler.invoiceAddressesFetchedEvent -> {
                setLoading(isLoading = false)

                val addressResponse = AddressSelectionHandler.getInstance().invoiceAddresses
                // A null response, null content or an empty list all lead to the empty view.
                if (addressResponse?.content.isNullOrEmpty()) {
                    binding.recyclerView.gone()
                    binding.llEmpty.visible()
                } else {
                    binding.recyclerView.visible()
                    binding.llEmpty.gone()

                    addressAdapter?.let { adapter ->
                        val addresses = ArrayList<Address>()
                        AddressSelectionHandler.getInstance().invoiceAddresses?.content
                            ?.sortedBy {
                                // Sorting by the negated flag puts defaults first because false
                                // orders before true, and sortedBy is stable, so [A, B (default),
                                // C] becomes [B, A, C].
                                return@sortedBy !it.isDefault
                            }
                            ?.forEach { addresses.add(it) }
                        adapter.submitList(addresses)
                    }
                }
            }
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        val handler = AddressSelectionHandler.getInstance()
        val request = GetInvoiceAddressesRequest()
        request.receiver = handler
        // If requestSender is null nothing is sent, no fetched event arrives and the spinner set
        // in prepareUI stays visible.
        handler.requestSender?.sendRequest(request, true)

        AnalyticsTracker.getInstance()
            .trackScreenView(G2mAddressSelectionSheet::class.java.name, null)
    }

    override fun prepareUI() {
        super.prepareUI()

        with(binding) {
            setLoading(isLoading = true)

            tvAddressTitle.text = getString(R.string.invoice_addresses)

            recyclerView.adapter = addressAdapter
            recyclerView.itemAnimator = null

            // The check keeps repeated prepareUI calls from stacking a second spacing decoration
            // on the same RecyclerView.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    SpacingItemDecoration(
                        resources.getDimension(2131165806).toInt(),
                        resources.getDimension(R.dimen.vertical_space_16dp).toInt(),
                    ),
                )
            }
        }
    }

    override fun setListeners() {
        super.setListeners()

        with(binding) {
            btnAddAddress.onClick(this@G2mAddressSelectionSheet)
            ivClose.onClick(this@G2mAddressSelectionSheet)
        }
    }
}
