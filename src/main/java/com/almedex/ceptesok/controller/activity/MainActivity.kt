package com.almedex.ceptesok.controller.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import app.api2.ApiEndpoint
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokActivity
import com.almedex.ceptesok.controller.dialog.LocationInformationDialog
import com.almedex.ceptesok.controller.fragment.CartFragment
import com.almedex.ceptesok.controller.fragment.DashboardFragment
import com.almedex.ceptesok.controller.fragment.address.AddOrUpdateAddressFragment
import com.almedex.ceptesok.controller.fragment.address.AddOrUpdateInvoiceAddressFragment
import com.almedex.ceptesok.databinding.ActivityMainBinding
import com.almedex.ceptesok.model.entity.Address
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.request.GetAddressLookupRequest
import com.almedex.ceptesok.model.response.GetAddressLookupResponse
import app.manager.InitConfigManager
import app.dialog.CardSavedAlertDialog
import geo.distance
import app.location.LatLng2
import app.location.LocationManager2
import app.checkout.AddressManager
import app.checkout.AgreementManager
import app.checkout.CartManager
import app.checkout.LoginManager
import app.checkout.NotificationPermissionHandler
import app.permission.PermissionManager
import app.api2.BaseResponse
import app.repository.PreferencesStore

class MainActivity : BaseCepteSokActivity<ActivityMainBinding>() {

    companion object {
        /** The no-store dialog's OK: clears the address and restarts the app from its launch activity. */
        @JvmStatic
        fun invokeCallback(activity: MainActivity) {
            AddressManager.getInstance().applyDeliveryAddress(null)
            val currentActivity = activity

            val packageManager = currentActivity.packageManager
            val packageName = currentActivity.packageName

            // Restart the app from its launch activity
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            val componentName = intent?.component
            // If the package has no launch component, closing the dialog only clears the
            // address and the process keeps running.
            if (componentName != null) {
                val mainIntent = Intent.makeRestartActivityTask(componentName)
                currentActivity.startActivity(mainIntent)
                // The process exits right after the restart task is started, so the app comes
                // back up from its launch activity with fresh state.
                Runtime.getRuntime().exit(0)
            }
        }

        /**
         * Starts the MainActivity
         *
         * @param activity the activity
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, MainActivity::class.java)
            // Clearing the task makes this activity the only one on the back stack, so back never
            // returns to the screen that started it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
            activity.finish()
        }
    }

    private lateinit var notificationPermissionManager: NotificationPermissionHandler

    // For Location Information Dialog
    private val locationCallback = object : LocationManager2.LocationListener() {
        override fun onLocationReceived() {
            super.onLocationReceived()

            // Add additional conditions to avoid showing the dialog on pages where it is unnecessary.
            val currentPage = currentFragment
            // The address dialog is skipped on the cart page and on both address edit pages.
            if (currentPage !is CartFragment && currentPage !is AddOrUpdateAddressFragment && currentPage !is AddOrUpdateInvoiceAddressFragment) {
                showAddressInformationDialogIfNecessary()
            }
        }
    }

    private lateinit var locationManager: LocationManager2

    /**
     * On Api Response Received
     *
     * @param apiEndpoint the api endpoint
     * @param apiResponse the api response
     * @param isSuccess   true if the api request ends with success
     */
    @Override
    override fun onApiResponseReceive(apiEndpoint: ApiEndpoint, apiResponse: BaseResponse, isSuccess: Boolean) {
        super.onApiResponseReceive(apiEndpoint, apiResponse, isSuccess)

        when (apiEndpoint) {
            ApiEndpoint.GET_ADDRESS_LOOKUP -> handleAddressLookupResponse(apiResponse as GetAddressLookupResponse, isSuccess)
            else -> {}
        }
    }

    /**
     * Handles the response of the address lookup request.
     *
     * @param getAddressLookupResponse The address lookup response
     * @param isSuccess                true if request was successfull
     */
    private fun handleAddressLookupResponse(getAddressLookupResponse: GetAddressLookupResponse, isSuccess: Boolean) {
        // The cast assumes every address lookup response carries a GetAddressLookupRequest.
        // Lookups not flagged with confirmMainActivity are left to other handlers.
        val request = getAddressLookupResponse.request as GetAddressLookupRequest
        // Only the lookups that were requested for MainActivity are handled here
        if (!request.confirmMainActivity) {
            return
        }

        if (isSuccess) {
            // A successful lookup with no store id clears the selected address instead of opening
            // the dashboard.
            val storeId = getAddressLookupResponse.storeId?.toString()
            if (storeId == null) {
                // reset the selected address
                AddressManager.getInstance().applyDeliveryAddress(null, true)
            } else {
                setStoreAndShowDashboard(storeId)
            }
        } else {
            // reset the selected address
            AddressManager.getInstance().applyDeliveryAddress(null)
            // On failure the selected address is cleared before the activity restarts.
            restartCurrentActivity()
        }
    }

    /**
     * Sets the store & open DashboardFragment
     *
     * @param storeId store id
     */
    private fun setStoreAndShowDashboard(storeId: String) {
        PreferencesStore.getInstance(activity).setStoreId(storeId)
        DashboardFragment.show(activity)
        // Buyer agreements are fetched only for logged-in users.
        if (LoginManager.getInstance().isLoggedIn) AgreementManager.getInstance().requestLastBuyerAgreements()
        // The cart summary is requested only if none is loaded yet and a delivery address is
        // saved. The request runs 200 ms later.
        if (CartManager.getInstance().cartSummary == null && PreferencesStore.getInstance(activity).deliveryAddress != null) {
            invokeDelayedAction({ CartManager.requestCartSummary(CartManager.getInstance()) }, 200L)
        }
    }

    /**
     * Shows the error dialog when no store id could be found
     */
    private fun showErrorDialog() {
        // Pending requests are cancelled first so no response reaches this activity while the
        // dialog is open.
        cancelAllRequests()

        FirebaseCrashlytics.getInstance().log("Main Activity store id is null" + " + appType: " + appType)
        FirebaseCrashlytics.getInstance().recordException(Exception("Main Activity store id is null"))

        CardSavedAlertDialog().setIconResId(R.drawable.ic_warning_v2)
            .setTitle(getString(R.string.sorry), R.color.buraslama_color_FFFF4646)
            .setMessage(getString(R.string.no_address_assigned))
            .setButtonText(getString(R.string.close))
            .setOkAction { invokeCallback(this@MainActivity) }
            .show(activity)
    }

    /**
     * Assign objects
     */
    @Override
    override fun assignObjects() {
        super.assignObjects()

        notificationPermissionManager = NotificationPermissionHandler(context.getString(R.string.channel_default))
        locationManager = LocationManager2().apply {
            // The listener is attached after the one-shot request. Each received location can
            // trigger the address dialog check.
            requestLocationOnce(false)
            setListener(locationCallback)
        }
    }

    @Override
    override fun createViews() {
        super.createViews()

        // Without init config, or with app type NONE (which SplashActivity sets), control goes
        // back to the splash screen.
        if (InitConfigManager.getInstance().initConfig == null || appType == AppType.NONE) {
            SplashActivity.start(activity)
        } else {
            val deliveryAddress = PreferencesStore.getInstance(this).deliveryAddress
            if (deliveryAddress != null) {
                val storeId = PreferencesStore.getInstance(this).getStoreId()
                PreferencesStore.getInstance(this).setStoreId(storeId)

                // A saved delivery address is posted to AddressManager. The default-store path is
                // used only when no address is saved.
                AddressManager.getInstance().applyDeliveryAddress(deliveryAddress, confirmMainActivity = true)
            } else {
                handleNoSelectedAddress()
            }
        }
    }

    /**
     * Handles when there is no selected address
     */
    private fun handleNoSelectedAddress() {
        var storeId: String? = null

        // The default store depends on the app type. Any other type leaves the store id null,
        // which leads to the error dialog.
        when (appType) {
            AppType.MARKET -> storeId = InitConfigManager.getInstance().initConfig?.defaultStoreId
            AppType.DROPSHIPPING -> storeId = InitConfigManager.getInstance().initConfig?.defaultExtraStoreId
            else -> {}
        }

        if (storeId != null) {
            setStoreAndShowDashboard(storeId)
        } else {
            showErrorDialog()
        }
    }

    /**
     * Get view that is used for fragment container
     *
     * @return the view that is used for fragment container
     */
    @Override
    override fun getFragmentContainer(): View {
        return binding.flFragmentContainer
    }

    /**
     * On Back Pressed
     */
    @Override
    override fun onBackPressed() {
        // If this is the first fragment, back opens LandingActivity instead of closing the app.
        if (previousFragment == null) {
            LandingActivity.start(activity)
            return
        }
        super.onBackPressed()
    }

    @Override
    override fun onDestroyed() {
        // Both fields are lateinit and are set in assignObjects. The guards stop destroy from
        // throwing if that step never ran.
        if (::notificationPermissionManager.isInitialized) {
            notificationPermissionManager.destroy()
        }
        if (::locationManager.isInitialized) {
            locationManager.destroy()
        }

        super.onDestroyed()
    }

    @Override
    override fun onLayoutReady() {
        super.onLayoutReady()

        // This relies on assignObjects having already created the handler.
        notificationPermissionManager.requestPermission()
    }

    /**
     * If Location Information Dialog was not closed before & user is logged in & the current location is far from the
     * selected address but close to another address of the user, Location Information Dialog will be shown
     */
    fun showAddressInformationDialogIfNecessary() {
        /**
         * Find the best address that match with the location & show dialog
         *
         * @param currentLocation user's current location
         * @param addressOther    matched Address Other
         * @return true if there is a address that match with the user's current location
         */
        fun findBestDistance(currentLocation: LatLng2, currentLocationRange: Double, addressOther: Address): Boolean {
            val lat = addressOther.lat
            val lon = addressOther.lon
            if (lat != null && lon != null) {
                // Only addresses strictly inside the configured range match. A match shows the
                // dialog with that address.
                if (currentLocationRange > distance(LatLng2(lat, lon), currentLocation)) {
                    LocationInformationDialog()
                        .setBestMatchedAddress(addressOther)
                        .show(this)
                    return true
                }
            }

            return false
        }

        // The close state is stored per app type, for example "LocationInformationDialog/MARKET"
        // for the MARKET type.
        val closeButtonKey = "LocationInformationDialog/" + App.getInstance().appType.name
        if (App.getInstance().getCloseButtonState(closeButtonKey) == true) {
            return
        }

        if (!LoginManager.getInstance().isLoggedIn) {
            return
        }

        val currentLocation = locationManager.getLastLatLng(true)
        if (currentLocation != null) {
            val currentLocationRange = InitConfigManager.getInstance().initConfig?.currentLocationRange
            if (currentLocationRange != null) {
                if (PermissionManager.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // Get addresses
                    val addressList = AddressManager.getInstance().deliveryAddresses?.content
                    if (addressList == null || addressList.isEmpty()) {
                        return
                    }

                    // Get the selected address
                    val selectedAddress = PreferencesStore.getInstance(this).deliveryAddress
                    // An address whose isValid is null counts as invalid.
                    if (selectedAddress == null || selectedAddress.isValid != true) {
                        return
                    }

                    // Get the selected address lat & lon
                    val lat = selectedAddress.lat
                    val lon = selectedAddress.lon
                    if (lat == null || lon == null) {
                        return
                    }

                    // Checks the distance between current location and selected address.
                    if (distance(LatLng2(lat, lon), currentLocation) > currentLocationRange) {
                        // Find the best address that match. If it finds a address that is matched, Location Information Dialog will be shown
                        val addresses = AddressManager.getInstance().deliveryAddresses?.content
                        if (addresses != null) {
                            for (address in addresses) {
                                // The selected address is skipped. The loop stops at the first
                                // match, so at most one dialog is shown.
                                if (address.id != selectedAddress.id && findBestDistance(currentLocation, currentLocationRange, address)) {
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
