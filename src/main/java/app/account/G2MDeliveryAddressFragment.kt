/*
 * Lists the session buyer's delivery addresses, one row per child address, and shows an empty view
 * when there are none. Every load goes through loadAddresses. Loads run when the layout is ready,
 * on each showing, from the adapter's delete callback and after a successful DELETE_ADDRESS
 * response. The add button and the row detail action both open G2MAddAddressFragment as a nested
 * fragment. The footer is hidden unless the session buyer is external.
 */
package app.account

import android.view.View
import app.ui.adapter.AddressDisplayAdapter
import app.api2.ApiEndpoint
import app.cart.G2MSession
import app.api2.BaseResponse
import app.callback.DispatchingCallback
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentG2mDeliveryAddressBinding
import g2m.model.entity.G2MAddressDisplayItem
import g2m.model.request.G2MGetAddressesRequest
import g2m.model.response.G2MAddressesResponse

class G2MDeliveryAddressFragment : BaseCepteSokFragment<FragmentG2mDeliveryAddressBinding>(), View.OnClickListener {

    /**
     * Set in assignObjects; reading it before then throws UninitializedPropertyAccessException,
     * and prepareUI reads it.
     */
    lateinit var mAdapter: AddressDisplayAdapter

    override fun isBottomNavigationVisible(): Boolean =
        false

    override fun assignObjects() {
        super.assignObjects()
        mAdapter = AddressDisplayAdapter(AddressDisplayAdapter.AddressDiffCallback()).apply {
            // The delete callback reloads the list for the session's current buyerId rather than
            // removing the row locally.
            deleteListener = DispatchingCallback { loadAddresses(G2MSession.getInstance().buyerId) }
            detailListener = { baseActivity.showNestedFragment(G2MAddAddressFragment::class.java) }
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // Loads once the layout exists. onShow loads again on every showing, so the list is
        // refreshed when returning from G2MAddAddressFragment.
        loadAddresses(G2MSession.getInstance().buyerId)
    }

    override fun prepareUI() {
        super.prepareUI()
        with(binding) {
            toolbar.setTitle(getString(R.string.my_addresses))
            emptyViewLayout.setTitle(getString(R.string.my_addresses))

            val isExternalBuyer = G2MSession.getInstance().isExternalBuyer
            // External buyers see the no-customer text in the empty view, and all others see the
            // no-address text.
            val message = getString(if (isExternalBuyer) R.string.no_customer_added else R.string.no_address_added)
            emptyViewLayout.setDescription(message)
            emptyViewLayout.setImage(R.drawable.location_empty)

            recyclerView.adapter = mAdapter
            // With no item animator, rows change without animation when submitList updates them.
            recyclerView.itemAnimator = null

            if (!G2MSession.getInstance().isExternalBuyer) {
                llFooter.setGone()
            }
        }
    }

    override fun setListeners() {
        super.setListeners()
        with(binding) {
            btnAddAddress.setOnClick(this@G2MDeliveryAddressFragment)
        }
    }

    override fun onShow() {
        super.onShow()
        loadAddresses(G2MSession.getInstance().buyerId)
    }

    override fun onClick(v: View) {
        with(binding) {
            if (v == btnAddAddress) {
                baseActivity.showNestedFragment(G2MAddAddressFragment::class.java)
            }
        }
    }

    fun loadAddresses(buyerId: String?) {
        // A null buyerId sends no request, so whatever was last shown stays on screen.
        if (buyerId == null) return
        val request = G2MGetAddressesRequest()
        request.buyerId = buyerId
        sendRequest(request)
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        if (endpoint == ApiEndpoint.G2M_GET_ADDRESSES && success) {
            val response = baseResponse as G2MAddressesResponse
            val displayModels = mutableListOf<G2MAddressDisplayItem>()

            // Each row joins one child's location and blockage fields with its parent's company,
            // tax and contact fields. Parents with a null or empty child list add no rows. For
            // example, parents with 3 and 0 children give 3 rows.
            response.addressList?.forEach { parent ->
                parent.childAddressList?.forEach { child ->
                    displayModels.add(
                        G2MAddressDisplayItem(
                            parentId = parent.id,
                            childId = child.id,
                            companyName = parent.companyName,
                            addressDetail = child.addressDetail,
                            neighborhood = child.neighborhood,
                            city = child.city,
                            district = child.district,
                            blockage = child.blockage,
                            blockageMessage = child.blockageMessage,
                            postCode = child.postCode,
                            parentAddressDetail = parent.addressDetail,
                            parentCity = parent.city,
                            parentDistrict = parent.district,
                            parentNeighborhood = parent.neighborhood,
                            parentPostCode = parent.postCode,
                            taxNumber = parent.taxNumber,
                            taxOffice = parent.taxOffice,
                            name = parent.name,
                            surname = parent.surname,
                            email = parent.email,
                            buyerPhoneNumber = parent.buyerPhoneNumber,
                            customerType1 = parent.customerType1,
                            customerType2 = parent.customerType2,
                            customerType3 = parent.customerType3,
                            customerType4 = parent.customerType4
                        )
                    )
                }
            }

            with(binding) {
                // When the list is empty, the adapter is not updated, so it keeps its previous
                // rows behind the visible empty view.
                if (displayModels.isEmpty()) {
                    emptyViewLayout.setVisible()
                    recyclerView.setGone()
                } else {
                    emptyViewLayout.setGone()
                    recyclerView.setVisible()
                    mAdapter.submitList(displayModels)
                }
            }
        } else if (endpoint == ApiEndpoint.DELETE_ADDRESS && success) {
            // A successful delete triggers a fresh load for the current buyer, whose response then
            // passes through the branch above.
            loadAddresses(G2MSession.getInstance().buyerId)
        }
    }

}
