/*
 * Drives the account dashboard header and its shortcuts. The header shows one of three states: the
 * current delivery address, an add-address prompt, or a login link. Setup and each showing refresh
 * personal info when logged in. prepareUI also asks for the buyer's addresses while the local list
 * is empty. Responses arrive in onApiResponseReceive, which stores the email-verified flag or
 * rebuilds the address list, and then redraws. Clicks lead to login, catalogs, search, the address
 * selection sheet or a cancel dialog for the additional-order banner. Delivery-address and email
 * events from elsewhere also trigger updateAddressViews.
 */
package app.account

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import app.actions.BaseFragmentActivity
import app.addressdetail.AddressSelectionSheet
import app.api2.ApiEndpoint
import app.manager.InitConfigManager
import app.cart.AddressSelectionHandler
import app.cart.G2mLoginFlow
import app.cart.G2MSession
import app.cart.OrderCartHandler
import app.checkout.LoginManager
import app.checkout.PromotionManager
import app.dialog.AlertDialogFragment
import app.repository.PreferencesStore
import app.api2.BaseResponse
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.fragment.changeemail.ChangeEmailOtpFragment
import com.almedex.ceptesok.databinding.FragmentG2mDashboardBinding
import com.almedex.ceptesok.model.entity.Address
import com.almedex.ceptesok.model.request.GetActiveOrderCountRequest
import com.almedex.ceptesok.model.request.GetPersonalInfoRequest
import com.almedex.ceptesok.model.response.GetPersonalInfoResponse
import g2m.model.request.G2MGetAddressesRequest
import g2m.model.response.G2MAddressesResponse

class G2MDashboardFragment : BaseCepteSokFragment<FragmentG2mDashboardBinding>(), View.OnClickListener {

    /**
     * Filled only by a successful G2M_GET_ADDRESSES response, and each response replaces the whole
     * list. While the list is empty, prepareUI requests addresses again. updateAddressViews never
     * reads it; the header comes from the stored delivery address.
     */
    var addresses: List<Address> = emptyList()

    override fun isBottomNavigationVisible(): Boolean =
        true

    override fun isLoginAware(): Boolean =
        true

    override fun isAddressAware(): Boolean =
        true

    /**
     * Runs on every showing, not just the first. It refreshes personal info when logged in,
     * redraws the header and hides the additional-order banner. The active-orders block is put
     * into its loading state before its count request is sent, and only when that block is enabled
     * and the user is logged in.
     */
    override fun onShow() {
        super.onShow()
        if (LoginManager.instance.isLoggedIn) {
            InitConfigManager.instance.currentActivity?.sendRequest(GetPersonalInfoRequest(), false)
        }
        updateAddressViews()
        hideAdditionalOrderLayout()
        val activeOrdersLayout = binding.activeOrdersLayout
        if (activeOrdersLayout.isActiveOrdersEnabled && LoginManager.instance.isLoggedIn) {
            activeOrdersLayout.setLoadingState(true)
            val request = GetActiveOrderCountRequest()
            // Turns off automatic server error messages for the count request only; other requests
            // keep their default.
            request.setShowAutoServerErrorMessageAllowed(false)
            activeOrdersLayout.activity.sendRequest(request, false)
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        val isLoggedIn = LoginManager.instance.isLoggedIn
        if (isLoggedIn) {
            InitConfigManager.instance.currentActivity?.sendRequest(GetPersonalInfoRequest(), false)
        }
        // Requires all three: logged in, no addresses held yet, and a non-null buyerId in the
        // session. If any is missing, no address request is made and the header still draws from
        // the stored delivery address.
        if (LoginManager.instance.isLoggedIn && addresses.isEmpty()) {
            val buyerId = G2MSession.getInstance().buyerId
            if (buyerId != null) {
                val request = G2MGetAddressesRequest()
                request.buyerId = buyerId
                sendRequest(request)
            }
        }
        updateAddressViews()
        with(binding) {
            ivApp.setImageResource(R.drawable.ic_logo_text_cs_html_2)
            baseActivity.window.statusBarColor = baseActivity.getColor(R.color.login_background_color)
            clToolbar.background = baseActivity.getDrawable(R.drawable.shape_rectangle_login_header)
            tvAddressTitle.setTextColor(baseActivity.getColor(R.color.white))
            // compoundDrawablesRelative always has four slots (start, top, end, bottom), with null
            // for empty slots. Only the first non-null drawable is tinted white. If all four are
            // null, nothing happens.
            tvAddressTitle.compoundDrawablesRelative.find { it != null }?.setColorFilter(
                PorterDuffColorFilter(
                    tvAddressTitle.getContext().getColor(R.color.white),
                    PorterDuff.Mode.SRC_IN
                )
            )
            tvLoginRegister.setTextColor(baseActivity.getColor(R.color.white))
            tvAddAddress.setTextColor(baseActivity.getColor(R.color.white))
            ivAddAddress.setColorFilter(baseActivity.getColor(R.color.white))
            tvAddress.setTextColor(baseActivity.getColor(R.color.text_color_primary))
            tvFreeDelivery.setTextColor(baseActivity.getColor(R.color.text_color_primary))
            ivCargoIcon.setColorFilter(baseActivity.getColor(R.color.text_color_primary))
        }
        hideAdditionalOrderLayout()
    }

    override fun setListeners() {
        super.setListeners()
        with(binding) {
            clAddress.setOnClick(this@G2MDashboardFragment)
            llAddAddress.setOnClick(this@G2MDashboardFragment)
            tvLoginRegister.setOnClick(this@G2MDashboardFragment)
            tvCatalogs.setOnClick(this@G2MDashboardFragment)
            lytAdditionalOrderEnabledDashboard.tvAdditionalOrderEnabledCancel.setOnClick(this@G2MDashboardFragment)
            flSearch.setOnClick(this@G2MDashboardFragment)
        }
    }

    /**
     * Handles a failed response that has at least one STORE_NOT_AVAILABLE error by skipping the
     * base handling. Both branches below need success, so such a failure ends here with no further
     * effect. A null or empty error list gives false, so base handling still runs.
     */
    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        // Failures caused by an unavailable store are not passed on to the base handling
        var hasStoreNotAvailable = false
        if (!success) {
            val errors = baseResponse.errors
            if (errors != null) {
                hasStoreNotAvailable = errors.any { it.code == "STORE_NOT_AVAILABLE" }
            }
        }
        if (!hasStoreNotAvailable) {
            super.onApiResponseReceive(endpoint, baseResponse, success)
        }
        if (endpoint == ApiEndpoint.GET_PERSONAL_INFO && success) {
            val response = baseResponse as GetPersonalInfoResponse
            PreferencesStore.Provider.getInstance(baseActivity).setEmailVerified(response.emailVerified)
        } else if (endpoint == ApiEndpoint.G2M_GET_ADDRESSES && success) {
            val response = baseResponse as G2MAddressesResponse
            // Each flattened item becomes one Address, and both addressName and companyName take
            // the item's companyName.
            val newAddresses = response.getFlattenedAddresses().map { item ->
                val id = item.id
                val name = item.companyName
                // Empty or null parts are skipped, and a separator is added only when text already
                // precedes it. Example: neighborhood X, detail Y 5, district D, city C gives "X
                // Mah. Y 5 D/ C". With only detail and city it gives "Y 5/ C", and city alone
                // gives "C".
                val fullAddress = buildString {
                    if (!item.neighborhood.isNullOrEmpty()) append(item.neighborhood + " Mah.")
                    if (!item.addressDetail.isNullOrEmpty()) {
                        if (isNotEmpty()) append(" ")
                        append(item.addressDetail)
                    }
                    if (!item.district.isNullOrEmpty()) {
                        if (isNotEmpty()) append(" ")
                        append(item.district)
                    }
                    if (!item.city.isNullOrEmpty()) {
                        if (isNotEmpty()) append("/ ")
                        append(item.city)
                    }
                }
                val city = item.city
                val district = item.district
                val neighborhood = item.neighborhood
                val companyName = item.companyName
                val isValid = item.isValid
                Address(
                    id = id,
                    addressName = name,
                    fullAddress = fullAddress,
                    city = city,
                    district = district,
                    neighborhood = neighborhood,
                    companyName = companyName,
                    isValid = isValid
                )
            }
            // The list is replaced and the header redrawn, even though the header reads the stored
            // delivery address rather than this list.
            addresses = newAddresses
            updateAddressViews()
        }
    }

    /**
     * The address row and the add-address row both open the address selection sheet. Every other
     * view is matched one by one, and an unmatched view does nothing.
     */
    override fun onClick(v: View) {
        with(binding) {
            if (v != clAddress && v != llAddAddress) {
                if (v == tvLoginRegister) {
                    // The callback passed to requireLogin redraws the header, so the login link
                    // can give way to the address views.
                    G2mLoginFlow.getInstance().requireLogin(baseActivity!!, { updateAddressViews() })
                } else if (v == tvCatalogs) {
                    baseActivity.showActivityFragment(CatalogsFragment::class.java)
                } else if (v == lytAdditionalOrderEnabledDashboard.tvAdditionalOrderEnabledCancel) {
                    val dialog = AlertDialogFragment()
                    dialog.title = getString(R.string.cancel_additional_order)
                    dialog.setMessage(getString(R.string.cancel_additional_order_message))
                    dialog.setPositiveButton(getString(R.string.close), null)
                    // Only the negative (cancel) button hides the banner. The positive (close)
                    // button and the close icon are given no action.
                    dialog.setNegativeButton(getString(R.string.cancel), { hideAdditionalOrderLayout() })
                    dialog.closeAction = null
                    dialog.closeVisible = true
                    dialog.show(baseActivity)
                } else if (v == flSearch) {
                    baseActivity.showActivityFragment(
                        G2mSearchFragment::class.java,
                        null,
                        BaseFragmentActivity.FLAG_FRAGMENT_REORDER_TO_FRONT or BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_NESTED_STACK
                    )
                }
            } else {
                // Only makes sure the cart handler instance exists
                OrderCartHandler.instance
                // A new sheet instance is created on every click.
                AddressSelectionSheet().show(baseActivity)
            }
        }
    }

    /**
     * Events are handled after the base handling. A delivery address selection redraws the header
     * right away.
     */
    override fun onEventReceive(eventID: Int, vararg args: Any?) {
        super.onEventReceive(eventID, *args)
        if (eventID == AddressSelectionHandler.deliveryAddressSelectedEvent) {
            updateAddressViews()
        }
        if (eventID == ChangeEmailOtpFragment.EVENT_EMAIL_CONFIRMED_OR_CHANGED) {
            InitConfigManager.instance.currentActivity?.sendRequest(GetPersonalInfoRequest(), false)
            // The personal info request answers asynchronously. The header redraw is not tied to
            // that response; it simply runs after a fixed 500 ms delay.
            invokeDelayedAction({ updateAddressViews() }, 500L)
        }
    }

    override fun onResumed() {
        super.onResumed()
        // Cleared on every resume, regardless of login state.
        PromotionManager.instance.promotionSet = false
    }

    /**
     * Logged out shows only the login link. Logged in with a stored delivery address shows its
     * name and full address, plus the free-delivery icon and text when the stored flag is set.
     * Logged in without one shows the add-address row, labelled for choosing a customer when the
     * session buyer is external. The login link stays hidden in both logged-in states.
     */
    fun updateAddressViews() {
        with(binding) {
            if (LoginManager.instance.isLoggedIn) {
                PreferencesStore.Provider.getInstance(baseActivity).getDeliveryAddress()?.let { deliveryAddress ->
                    if (PreferencesStore.Provider.getInstance(baseActivity).isFreeDelivery()) {
                        ivCargoIcon.setVisible()
                        tvFreeDelivery.setVisible()
                    } else {
                        ivCargoIcon.setGone()
                        tvFreeDelivery.setGone()
                    }
                    clAddress.setVisible()
                    llAddAddress.setGone()
                    tvLoginRegister.setGone()
                    tvAddressTitle.text = deliveryAddress.addressName
                    tvAddress.text = deliveryAddress.fullAddress
                } ?: run {
                    clAddress.setGone()
                    llAddAddress.setVisible()
                    tvLoginRegister.setGone()
                    tvAddAddress.text = if (G2MSession.getInstance().isExternalBuyer) {
                        getString(R.string.select_a_customer)
                    } else {
                        getString(R.string.add_address)
                    }
                }
            } else {
                clAddress.setGone()
                llAddAddress.setGone()
                tvLoginRegister.setVisible()
            }
        }
    }

    /**
     * The banner is hidden whatever the login state. Login only decides whether the cart handler
     * instance is touched first.
     */
    fun hideAdditionalOrderLayout() {
        with(binding) {
            if (LoginManager.instance.isLoggedIn) {
                // Only makes sure the cart handler instance exists
                OrderCartHandler.instance
            }
            lytAdditionalOrderEnabledDashboard.flAdditionalOrderEnabled.setGone()
        }
    }
}
