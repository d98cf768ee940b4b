/*
 * Provides overridable flags to fragments: login required or aware, address required or aware (all
 * false by default) and bottom navigation (true by default). BaseCepteSokActivity reads the
 * required flags before showing a fragment, and this class uses them afterwards. A fragment
 * finishes itself when a required login or delivery address is gone, and restarts itself when it
 * is aware of a login or address change. Outside G2M it re-applies the delivery address on
 * STORE_NOT_AVAILABLE errors. Each resume records a screen view with the tracker for the current
 * app type.
 */
package com.almedex.ceptesok.controller.base

import app.api2.ApiEndpoint
import app.api2.BaseResponse
import com.almedex.ceptesok.App
import com.almedex.ceptesok.model.enum_.AppType
import g2m.G2MAnalyticsTracker
import app.cart.AddressSelectionHandler
import app.repository.AnalyticsTracker
import app.repository.PreferencesStore
import app.checkout.AddressManager
import app.checkout.LoginManager
import app.actions.SimpleBaseFragment

open class BaseCepteSokFragment<T : androidx.viewbinding.ViewBinding> : SimpleBaseFragment<T>() {

    /**
     * The login and address checks in onResumed are skipped on the first resume and run on every
     * later one.
     */
    private var mIsFirstResume = true

    val appType: AppType get() = App.getInstance().appType

    // region LOGIN

    open fun isLoginRequired(): Boolean {
        return false
    }

    open fun isLoginAware(): Boolean {
        return false
    }
    // endregion LOGIN

    // region ADDRESS

    open fun isAddressAware(): Boolean {
        return false

    }

    open fun isAddressRequired(): Boolean {
        return false
    }
    //endregion ADDRESS

    open fun isBottomNavigationVisible(): Boolean {
        return true
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        // Outside G2M, a failed response carrying STORE_NOT_AVAILABLE cancels this fragment's
        // pending requests and re-applies the stored delivery address with invalidZone false.
        if (!success) {
            if (appType != AppType.G2M) {
                val isStoreUnavailable = baseResponse.errors?.firstOrNull { it.code == "STORE_NOT_AVAILABLE" } != null
                if (isStoreUnavailable) {
                    cancelAllRequests()
                    AddressManager.getInstance().applyDeliveryAddress(
                            PreferencesStore.getInstance(baseActivity).deliveryAddress,
                            invalidZone = false)
                }
            }
        }
    }

    override fun onEventReceive(eventCode: Int, vararg args: Any?) {
        super.onEventReceive(eventCode, *args)
        // Login success restarts login-aware fragments. Logout finishes a fragment that requires
        // login, or one that requires an address when none is stored. A delivery lookup or address
        // selection event finishes a fragment whose required address is missing, and otherwise
        // restarts address-aware fragments.
        if (eventCode == LoginManager.successEventCode) {
            if (isLoginAware()) {
                restartFragment(this)
            }
        } else {
            if (eventCode == LoginManager.logoutEventCode) {
                if (isLoginRequired()) {
                    finish()
                } else {
                    if (isAddressRequired()) {
                        if (PreferencesStore.getInstance(baseActivity).deliveryAddress == null) {
                            finish()
                        }
                    }
                }
            } else {
                if (eventCode == AddressManager.DELIVERY_LOOKUP_DONE_EVENT
                        || eventCode == AddressSelectionHandler.deliveryAddressSelectedEvent) {
                    if (isAddressRequired() && PreferencesStore.getInstance(baseActivity).deliveryAddress == null) {
                        finish()
                        return
                    }
                    if (isAddressAware()) {
                        restartFragment(this)
                    }
                }
            }
        }
    }

    override fun onResumed() {
        super.onResumed()
        if (!mIsFirstResume) {
            if (isLoginRequired() && !LoginManager.getInstance().isLoggedIn) {
                finish()
            } else if (isAddressRequired() && PreferencesStore.getInstance(baseActivity).deliveryAddress == null) {
                finish()
            }
        }
        mIsFirstResume = false
        // The screen name is the runtime class name, so each subclass is reported under its own
        // name.
        if (appType == AppType.G2M) {
            G2MAnalyticsTracker.getInstance()
                    .trackScreenView(javaClass.name, null)
        } else {
            AnalyticsTracker.getInstance()
                    .trackScreenView(javaClass.name, null)
        }
    }
}
