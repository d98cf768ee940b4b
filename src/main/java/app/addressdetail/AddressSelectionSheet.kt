/*
 * Loads the current G2M buyer's saved addresses into a bottom sheet and lets the customer pick
 * one. prepareUI shows the progress view and disables the add button. onLayoutReady sends
 * G2MGetAddressesRequest, and onApiResponseReceive turns off loading, enables the button and calls
 * showAddresses with either the flattened addresses or an empty list. The add-address click and
 * onDismiss share the invokeDismissCallback flag, so leaving for the add-address screen closes the
 * sheet without reporting a plain dismissal.
 */
package app.addressdetail

import android.content.DialogInterface
import android.view.View
import app.account.G2MAddAddressFragment
import app.actions.BottomSheetFragment
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.cart.G2MSession
import app.repository.PreferencesStore
import app.repository.AnalyticsTracker
import app.ui.adapter.AddressSelectionAdapter
import app.ui.decoration.SpacingItemDecoration
import app.ui.listeners.DispatchFunction
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.BottomSheetG2mAddressSelectionBinding
import g2m.model.request.G2MGetAddressesRequest
import g2m.model.response.G2MAddressItemWithCompany
import g2m.model.response.G2MAddressesResponse

/**
 * A bottom sheet that lists the saved G2M addresses of the current buyer and lets the
 * customer pick one. Selection is dispatched via [selectionCallback]; dismissal is
 * reported via [dismissCallback] unless the customer went on to add a new address.
 */
class AddressSelectionSheet : BottomSheetFragment<BottomSheetG2mAddressSelectionBinding>(), View.OnClickListener {

    /** Called when the customer selects an address. */
    var selectionCallback: ((G2MAddressItemWithCompany) -> Unit)? = null

    /** Called when the sheet is dismissed, unless the customer chose to add an address. */
    var dismissCallback: (() -> Unit)? = null

    var addressAdapter: AddressSelectionAdapter? = null

    /**
     * Only the add-address click clears this flag, so onDismiss then skips dismissCallback.
     */
    var invokeDismissCallback = true

    override fun assignObjects() {
        super.assignObjects()

        addressAdapter = AddressSelectionAdapter(AddressSelectionAdapter.AddressDiffCallback()).apply {
            // A changed choice is looked up (and saved) before selectionCallback runs; then the sheet is dismissed.
            @Suppress("UNCHECKED_CAST")
            clickListener = DispatchFunction(13, this@AddressSelectionSheet) as (G2MAddressItemWithCompany) -> Unit
        }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        // Identity comparison on the endpoint; responses for other endpoints are left to the base
        // class.
        if (endpoint === ApiEndpoint.G2M_GET_ADDRESSES) {
            binding.btnAddAddress.isEnabled = true
            setLoading(false)
            if (success) {
                val response = baseResponse as G2MAddressesResponse
                showAddresses(response.getFlattenedAddresses())
            } else {
                // A failed request shows the same empty state as a buyer with no addresses.
                showAddresses(emptyList())
            }
        }
    }

    override fun onClick(view: View?) {
        when {
            view == binding.btnAddAddress -> {
                activity?.showNestedFragment(G2MAddAddressFragment::class.java)
                // The flag is cleared before dismiss() because onDismiss reads it while the sheet
                // closes.
                invokeDismissCallback = false
                dismiss()
            }

            view == binding.ivClose -> dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (invokeDismissCallback) {
            dismissCallback?.invoke()
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        // Without a buyerId no request is sent, so the progress view stays and the add button
        // stays disabled.
        val buyerId = G2MSession.getInstance().buyerId ?: return
        val request = G2MGetAddressesRequest().apply {
            this.buyerId = buyerId
        }
        sendRequest(request)
    }

    override fun onResumed() {
        super.onResumed()

        AnalyticsTracker.instance.trackScreenView(AddressSelectionSheet::class.java.name, null)
    }

    override fun prepareUI() {
        super.prepareUI()

        setLoading(true)
        binding.btnAddAddress.isEnabled = false
        binding.recyclerView.adapter = addressAdapter
        binding.recyclerView.itemAnimator = null

        // This guard keeps a repeated prepareUI from stacking a second spacing decoration on the
        // same RecyclerView.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimension(R.dimen.margin_ultra).toInt(),
                    resources.getDimension(R.dimen.margin_standard).toInt()
                )
            )
        }

        // Only external buyers can add addresses from here.
        if (!G2MSession.getInstance().isExternalBuyer) {
            binding.btnAddAddress.setGone()
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.btnAddAddress.setOnClick(this)
        binding.ivClose.setOnClick(this)
    }

    /**
     * Swaps the list and the progress view so that only one of them is visible at a time.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            binding.recyclerView.setGone()
            binding.flProgress.setVisible()
        } else {
            binding.flProgress.setGone()
            binding.recyclerView.setVisible()
        }
    }

    fun showAddresses(addresses: List<G2MAddressItemWithCompany>) {
        if (addresses.isEmpty()) {
            binding.recyclerView.setGone()
            binding.llEmpty.setVisible()
            // The blockage warning is hidden in the empty state. Non-external buyers, who have no
            // add button, get a different empty description.
            binding.tvBlockageWarning.setGone()
            val session = G2MSession.getInstance()
            if (!session.isExternalBuyer) {
                binding.tvEmptyDescription.setText(getString(R.string.empty_address_authorized))
            }
        } else {
            binding.recyclerView.setVisible()
            binding.llEmpty.setGone()

            val tvBlockage = binding.tvBlockageWarning
            // An address whose blockage equals "X" is treated as blocked, and a single one is
            // enough to show the warning.
            val hasBlockedAddress = addresses.any { it.blockage == "X" }
            if (hasBlockedAddress) {
                tvBlockage.setVisible()
            } else {
                tvBlockage.setGone()
            }

            // The stored delivery address stays selected unless it is blocked
            val storedId = PreferencesStore.getInstance(activity).getDeliveryAddress()?.id
            val selectedAddress = addresses.firstOrNull { it.id == storedId }
            // Example: if the stored id is 5 and address 5 is blocked, selectedId becomes null and
            // no row is highlighted. If id 5 is absent from the list, the id is kept even though
            // no row matches it.
            val selectedId = storedId.takeIf { selectedAddress?.blockage != "X" }

            // selectedId is set before submitList so that rows bound from the new list already see
            // the selection.
            addressAdapter?.selectedId = selectedId
            addressAdapter?.submitList(addresses)
        }
    }
}
