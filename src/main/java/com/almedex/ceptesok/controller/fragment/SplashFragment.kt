/*
 * Runs app start-up. It checks for a usable network, restores the stored session or starts a guest
 * login, then drives a chain of requests in which each successful response reaching
 * onApiResponseReceive triggers the next step. The order is login or introspection, init config,
 * HTML resources, message and image resources, then delivery addresses for a logged-in user, and
 * finally LandingActivity. With no network, or when maintenance is flagged, the user only gets a
 * dialog whose button ends the process.
 */
package com.almedex.ceptesok.controller.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.actions.SimpleBaseFragment
import app.api2.ApiEndpoint
import app.api2.ApiManager
import app.api2.ErrorType
import app.checkout.AddressManager
import app.checkout.LoginManager
import app.dialog.AlertDialogFragment
import app.dialog.CardSavedAlertDialog
import app.manager.InitConfigManager
import app.repository.AnalyticsTracker
import app.repository.PreferencesStore
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.LandingActivity
import com.almedex.ceptesok.databinding.FragmentSplashBinding
import com.almedex.ceptesok.model.request.GetInitHtmlResourcesRequest
import com.almedex.ceptesok.model.request.GetInitImageResourcesRequest
import com.almedex.ceptesok.model.request.GetInitMessageResourcesRequest
import com.almedex.ceptesok.model.response.IntrospectResponse
import app.logging.AppLogger
import app.api2.BaseResponse
import kotlin.system.exitProcess

class SplashFragment : SimpleBaseFragment<FragmentSplashBinding>() {

    companion object {}

    //region ## Core Lifecycle ##
    override fun onLayoutReady() {
        super.onLayoutReady()

        // Start-up begins here once the layout is ready; every later step is triggered by a
        // response.
        checkNetworkIsAvailable()
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        if (endpoint == ApiEndpoint.PUBLIC_LOGIN && success) {
            handlePublicLoginResponse()
        } else if (endpoint == ApiEndpoint.INTROSPECT) {
            // The cast is made whether or not the call succeeded, so failure responses for this
            // endpoint are expected to be IntrospectResponse as well.
            val initIntrospectResponse = baseResponse as IntrospectResponse
            handleIntrospectResponse(initIntrospectResponse, success)
        } else if (endpoint == ApiEndpoint.GET_INIT_CONFIG && success) {
            handleInitConfigResponse()
        } else if (endpoint == ApiEndpoint.GET_INIT_HTML_RESOURCES && success) {
            // Both requests go out together, but only the message-resources response has a branch
            // here and continues the chain; the image response is not matched.
            InitConfigManager.getInstance().requestSender?.sendRequest(GetInitMessageResourcesRequest(), false)
            InitConfigManager.getInstance().requestSender?.sendRequest(GetInitImageResourcesRequest(), false)
        } else if (endpoint == ApiEndpoint.GET_INIT_MESSAGE_RESOURCES && success) {
            handleGetInitMessageResourcesResponse()
        } else if (endpoint == ApiEndpoint.GET_DELIVERY_ADDRESSES && success) {
            // This is the last step of the logged-in path started in
            // handleGetInitMessageResourcesResponse.
            LandingActivity.start(activity)
        }
    }
    //endregion

    //region ## Request & Response Handlers ##
    private fun checkNetworkIsAvailable() {
        // Four cases fall through to the dialog at the end: no activity, no active network, no
        // capabilities, or none of the listed transports. Only the two returns below avoid it.
        val context = activity
        if (context != null) {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = manager.activeNetwork

            if (network != null) {
                val networkCapabilities = manager.getNetworkCapabilities(network)
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))) {

                    val accessToken = PreferencesStore.Provider.getInstance(context).getString("ACCESS_TOKEN")
                    val refreshToken = PreferencesStore.Provider.getInstance(context).getString("REFRESH_TOKEN")
                    val tokenType = PreferencesStore.Provider.getInstance(context).getString("TOKEN_TYPE")

                    // With no stored access token there is no session to restore, so a guest login
                    // is requested and the PUBLIC_LOGIN response resumes the chain.
                    if (accessToken == null) {
                        LoginManager.Provider.getInstance().requestPublicLogin()
                        return
                    }

                    ApiManager.Provider.getInstance(context).setAuthorizationHeader(tokenType, accessToken)
                    // Only the part before the first hyphen is logged, e.g. "ab12-cd34" gives
                    // "ab12".
                    AppLogger.getInstance().setCustomKey("token", accessToken.substringBefore("-", ""))
                    // A stored refresh token marks a logged-in user, whose token is checked by
                    // introspection first; without one, init config is fetched directly with the
                    // stored token.
                    if (refreshToken != null) {
                        LoginManager.Provider.getInstance().isLoggedIn = true
                        InitConfigManager.getInstance().requestIntrospect()
                    } else {
                        InitConfigManager.getInstance().fetchInitConfig()
                    }
                    return
                }
            }
        }
        // Closing this dialog terminates the process, so start-up cannot continue from here.
        val alertDialogFragment = AlertDialogFragment()
        alertDialogFragment.setMessage(getString(R.string.message_network_error))
        alertDialogFragment.setPositiveButton(getString(R.string.btn_close)) {
            exitProcess(0)
        }
        alertDialogFragment.show(activity)
    }

    private fun handlePublicLoginResponse() {
        AppLogger.getInstance().setCustomKey("userName", "Guest")

        InitConfigManager.getInstance().fetchInitConfig()
    }

    private fun handleGetInitMessageResourcesResponse() {
        // Logged-in users always go on to a delivery-address request before landing; guests have
        // their analytics user id cleared and land at once.
        if (LoginManager.getInstance().isLoggedIn) {
            if (PreferencesStore.Provider.getInstance(activity).getDeliveryAddress() == null) {
                AddressManager.Provider.getInstance().requestDeliveryAddresses(false)
            } else {
                // The flag makes the clearing a one-time step: the first run with a stored address
                // applies a null address and sets the flag, and later runs only request addresses.
                if (!PreferencesStore.Provider.getInstance(activity).prefs.getBoolean("REMOVED_LOCALE_ADDRESS", false)) {
                    AddressManager.Provider.getInstance().applyDeliveryAddress(null, false)
                    PreferencesStore.Provider.getInstance(activity).putBoolean("REMOVED_LOCALE_ADDRESS", true)
                    AddressManager.Provider.getInstance().requestDeliveryAddresses(false)
                } else {
                    AddressManager.Provider.getInstance().requestDeliveryAddresses(false)
                }
            }
        } else {
            AnalyticsTracker.getInstance().setUserId(null)
            LandingActivity.start(activity)
        }
    }

    private fun handleInitConfigResponse() {
        val initConfig = InitConfigManager.getInstance().initConfig
        // A null showMaintenance counts as false, so only an explicit true stops the chain.
        if (initConfig != null && initConfig.showMaintenance == true) {
            showMaintenanceDialog(initConfig.showMaintenanceText)
        } else {
            InitConfigManager.getInstance().requestSender?.sendRequest(GetInitHtmlResourcesRequest(), false)
        }
    }

    private fun handleIntrospectResponse(introspectResponse: IntrospectResponse, success: Boolean) {

        if (success) {
            // For example, an exp of 2400 or less triggers a token refresh, while 2401 fetches
            // init config; exp must be non-null on a successful response.
            if (introspectResponse.exp!! <= 2400L) {
                LoginManager.getInstance().refreshToken()
            } else {
                InitConfigManager.getInstance().fetchInitConfig()
            }
        } else {
            // On failure only AUTH_FAILURE leads to a refresh; any other error type takes no
            // further step in this fragment.
            if (introspectResponse.apiErrorType === ErrorType.AUTH_FAILURE) {
                LoginManager.getInstance().refreshToken()
            }
        }
    }
    //endregion

    //region ## Other Actions ##
    private fun showMaintenanceDialog(maintenanceText: String?) {
        var text = maintenanceText
        // A null text falls back to the default maintenance string; an empty text is shown as it
        // is.
        if (text == null) {
            text = getString(R.string.text_maintenance_default)
        }
        val dialog = CardSavedAlertDialog()
        dialog.iconResId = R.drawable.ic_maintenance
        dialog.setTitle(getString(R.string.text_maintenance), R.color.colorPrimary)
        dialog.message = text
        dialog.buttonText = getString(R.string.btn_close)
        dialog.okAction = {
            exitProcess(0)
        }
        dialog.show(activity)
    }
    //endregion
}
