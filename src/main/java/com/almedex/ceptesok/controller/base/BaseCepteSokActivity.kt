/*
 * Adds app-wide behaviour on top of BaseActivity: text is drawn at font scale 1.0, the keyboard is
 * hidden on touches outside the focused text field, and API responses are handled in one place.
 * Requests that fail with AUTH_FAILURE go into one of two queues, G2M or the rest, and are resent
 * once a new token arrives. G2M tokens come from a public token request started here; the other
 * queue waits for a refresh token or public login call. Error messages are routed to a snackbar or
 * a dialog by status and error type. Fragment navigation is gated on login and delivery address
 * through callbacks that re-enter the same method, with mIsShowFragmentCalledAfterLogin carried
 * across them.
 */
package com.almedex.ceptesok.controller.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import app.api2.ApiEndpoint
import app.api2.ApiSource
import app.api2.ApiType
import app.api2.ErrorType
import app.api2.ApiRequest
import app.api2.BaseResponse
import com.telnenix.sdk.Telnenix
import com.google.android.material.textfield.TextInputEditText
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.ForceUpdateActivity
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.request.IntrospectRequest
import com.almedex.ceptesok.model.response.CreateOrderResponse
import com.almedex.ceptesok.view.widget.SnackyContainer
import app.dialog.AlertDialogFragment
import app.dialog.CardSavedAlertDialog
import g2m.model.request.G2MPublicTokenRequest
import g2m.model.response.G2MPublicTokenResponse
import app.cart.G2MSession
import app.repository.PreferencesStore
import app.checkout.AddressManager
import app.checkout.DeeplinkRouter
import app.checkout.LoginManager
import app.actions.BaseActivity
import app.actions.SimpleBaseFragment
import kotlin.system.exitProcess

abstract class BaseCepteSokActivity<T : androidx.viewbinding.ViewBinding> : BaseActivity<T>() {

    /**
     * True while a G2M public token request sent by onApiResponseReceive is pending; it stops a
     * second request being sent and marks the next G2M_PUBLIC_TOKEN response as the one that
     * settles the G2M queue.
     */
    private var mIsG2MTokenRefreshing = false
    /**
     * Set to true only inside a login callback just before re-entering a show*Fragment method, so
     * runWhenAddressSelected receives it as its second argument; reset to false at the end of
     * every call.
     */
    private var mIsShowFragmentCalledAfterLogin = false
    /**
     * Non-G2M requests that failed with AUTH_FAILURE; cleared after every REFRESH_TOKEN or
     * PUBLIC_LOGIN response, and resent first if that response succeeded.
     */
    private var mFailedRequestsForAuthFailure = arrayListOf<ApiRequest>()
    /**
     * G2M_REST requests waiting for a new public token; cleared after the G2M_PUBLIC_TOKEN
     * response this activity asked for.
     */
    private var mG2MFailedRequestsForAuthFailure = arrayListOf<ApiRequest>()

    /**
     * Copies the incoming configuration with fontScale forced to 1.0, so a device set to 1.3 still
     * renders text at its declared size.
     */
    override fun attachBaseContext(newBase: Context) {
        val configuration = Configuration(newBase.resources.configuration)
        configuration.fontScale = 1.0f
        val context = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(context)
    }

    override fun getFragmentTransitionAnims() : Array<Int> {
        return arrayOf(R.anim.enter_from_bottom, R.anim.exit_to_top, R.anim.exit_to_bottom, R.anim.enter_from_top)
    }

    val appType: AppType get() = App.getInstance().appType

    override fun getStatusBarScrimColor(): Int? {
        // Only DROPSHIPPING and G2M get their own scrim; every other app type falls back to the
        // main colour, and the resource id is resolved with getColor.
        return when (appType) {
            AppType.DROPSHIPPING -> R.color.status_bar_scrim_dropshipping
            AppType.G2M -> R.color.status_bar_scrim_g2m
            else -> R.color.status_bar_scrim_main
        }.let { getColor(it) }
    }

    /**
     * On each ACTION_DOWN, if a text field has focus and the touch lies outside its visible
     * bounds, the keyboard is hidden and focus cleared; the event still goes to super, so the
     * touched view receives it as usual.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val currentFocusedView = currentFocus
            if (currentFocusedView is EditText
                || currentFocusedView is TextInputEditText
                || currentFocusedView is AutoCompleteTextView) {
                val touchRect = Rect()
                currentFocusedView.getGlobalVisibleRect(touchRect)
                // rawX and rawY are screen coordinates, matching the global visible rect they are
                // compared against.
                val isTouchInRect = touchRect.contains(event.rawX.toInt(), event.rawY.toInt())

                if (!isTouchInRect) {
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
                    currentFocusedView.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        // Status 428 opens the force update screen and ends the process
        if (baseResponse.statusCode == ApiSource.PreconditionRequired) {
            // Pending requests are cancelled before the process ends, so none of their responses
            // are handled.
            cancelAllRequests()
            ForceUpdateActivity.start(this)
            exitProcess(0)
        }

        // Login and token endpoints are never queued, even on AUTH_FAILURE. Only three of them act
        // on the queues below; the others fall through to the final check.
        if ((endpoint == ApiEndpoint.LOGIN)
                || (endpoint == ApiEndpoint.REFRESH_TOKEN)
                || (endpoint == ApiEndpoint.PUBLIC_LOGIN)
                || (endpoint == ApiEndpoint.G2M_PUBLIC_TOKEN)
                || (endpoint == ApiEndpoint.G2M_OTP_LOGIN)
                || (endpoint == ApiEndpoint.G2M_AUTH_TOKEN)
                || (endpoint == ApiEndpoint.G2M_REGISTER)
        ) {
            // A G2M_PUBLIC_TOKEN response counts only when this activity started the refresh;
            // otherwise the G2M queue is left as it is.
            if (endpoint == ApiEndpoint.G2M_PUBLIC_TOKEN
                    && mIsG2MTokenRefreshing
            ) {
                mIsG2MTokenRefreshing = false
                // The token is stored and queued G2M requests resent only on success;
                // otherwise the queue is simply dropped.
                if (success) {
                    val g2mPublicTokenResponse = baseResponse as G2MPublicTokenResponse
                    if (g2mPublicTokenResponse.accessToken != null) {
                        (G2MSession.getInstance() ?: G2MSession()).apply {
                            publicToken = g2mPublicTokenResponse.accessToken
                        }.also { g2MSession ->
                            G2MSession.setInstance(g2MSession)
                            g2MSession.saveToPreferences(this)
                        }
                    }

                    for (request in mG2MFailedRequestsForAuthFailure) {
                        sendRequest(request, request.isShowProgressAllowed)
                    }
                }
                mG2MFailedRequestsForAuthFailure.clear()

            } else if (endpoint == ApiEndpoint.PUBLIC_LOGIN) {
                if (success) {
                    for (request in mFailedRequestsForAuthFailure) {
                        sendRequest(request, request.isShowProgressAllowed)
                    }

                } else {
                    // Try again calls sendFailedRequests rather than reading this queue, because
                    // the queue is cleared right after the dialog is shown. Cancel finishes the
                    // activity.
                    val errorDialogFragment = AlertDialogFragment().apply {
                        setMessage(baseResponse.getErrorMessage(this@BaseCepteSokActivity.context))
                        setPositiveButton(this@BaseCepteSokActivity.getString(R.string.dialog_button_try_again)) {
                            sendFailedRequests()
                        }
                        setNegativeButton(this@BaseCepteSokActivity.getString(R.string.dialog_button_cancel)) {
                            finish()
                        }
                    }
                    errorDialogFragment.show(activity)
                }
                mFailedRequestsForAuthFailure.clear()

            } else if (endpoint == ApiEndpoint.REFRESH_TOKEN) {
                if (success) {
                    for (request in mFailedRequestsForAuthFailure) {
                        sendRequest(request, request.isShowProgressAllowed)
                    }
                } else {
                    // If the refresh fails, the user is logged out, and the queued requests are
                    // dropped below.
                    LoginManager.getInstance().logout(true)
                }
                mFailedRequestsForAuthFailure.clear()
            }
        } else {
            // On any other endpoint, AUTH_FAILURE queues the request unless it is an
            // IntrospectRequest. G2M_REST requests go to the G2M queue and start a token refresh
            // if none is running; all others go to the main queue, whose refresh is started by the
            // check at the end.
            if (baseResponse.apiErrorType === ErrorType.AUTH_FAILURE) {
                val apiRequest = baseResponse.request
                if (apiRequest !is IntrospectRequest) {
                    if (endpoint.resolveApiType() == ApiType.G2M_REST) {
                        mG2MFailedRequestsForAuthFailure.add(apiRequest)
                        if (!mIsG2MTokenRefreshing) {
                            mIsG2MTokenRefreshing = true
                            (G2MSession.getInstance() ?: G2MSession()).apply {
                                publicToken = null
                            }.also { g2MSession ->
                                G2MSession.setInstance(g2MSession)
                                g2MSession.saveToPreferences(this)
                            }
                            val g2mPublicTokenRequest = G2MPublicTokenRequest()
                            g2mPublicTokenRequest.showAutoServerErrorMessageAllowed = false
                            sendRequest(g2mPublicTokenRequest, false)
                        }

                    } else {
                        mFailedRequestsForAuthFailure.add(apiRequest)
                    }
                }
            }
        }

        // A refresh for the main queue starts only when the queue is non-empty, no requests are in
        // flight and the app is not already refreshing. Several concurrent auth failures are
        // therefore gathered and settled by one refresh: with three failures, the earlier ones
        // only queue while others are active, and the refresh starts once the active count is
        // zero.
        if (mFailedRequestsForAuthFailure.isNotEmpty()
                && getActiveRequestCount() == 0
                && !App.getInstance().refreshingToken) {
            // A stored REFRESH_TOKEN selects refreshToken, otherwise public login is used. Either
            // response comes back through this method to the branches above.
            if (PreferencesStore.getInstance(activity)
                    .getString("REFRESH_TOKEN") != null) {
                LoginManager.getInstance().refreshToken()
            } else {
                LoginManager.getInstance().requestPublicLogin()
            }
        }
    }

    /**
     * Auth failures show nothing here, since onApiResponseReceive queues and retries them. The
     * checks run in order: the request's snackbar flag, then status 500 as a stop-icon dialog,
     * then a CreateOrderResponse of type BadRequestException or a STORE_NOT_AVAILABLE error shown
     * silently, then a generic dialog.
     */
    override fun onShowAutoMessageForResponse(response: BaseResponse, message: String, goBackAllowed: Boolean) {
        if (response.apiErrorType !== ErrorType.AUTH_FAILURE) {
            val apiRequest = response.request
            if (apiRequest.isShowAutoErrorMessageInSnackBar) {
                SnackyContainer.show(context, response.getErrorMessage(context), SnackyContainer.SnackyType.ERROR)
                return
            }

            if (response.statusCode == ApiSource.InternalServerError) {
                CardSavedAlertDialog().apply {
                    iconResId = R.drawable.ic_popup_stop
                    this.message = response.getErrorMessage(this@BaseCepteSokActivity.context)
                    buttonText = this@BaseCepteSokActivity.getString(R.string.dialog_button_ok)
                    okAction = null
                }.show(activity)
                return
            }

            if (response is CreateOrderResponse) {
                when (response.type) {
                    "BadRequestException" -> return
                }
            }

            // A null errors list counts as store available. BaseCepteSokFragment reacts to this
            // code by re-applying the delivery address.
            val isStoreUnavailable = response.errors?.firstOrNull { it.code == "STORE_NOT_AVAILABLE" } != null
            when {
                isStoreUnavailable -> return
                else -> {
                    when {
                        // Retryable errors offer Try again; others offer OK, which triggers a back
                        // press only when goBackAllowed is true.
                        response.apiErrorType?.isRetryable == true -> {
                            AlertDialogFragment().apply {
                                setMessage(response.getErrorMessage(this@BaseCepteSokActivity.context))
                                setPositiveButton(this@BaseCepteSokActivity.getString(R.string.dialog_button_try_again)) {
                                    sendFailedRequests()
                                }
                                setNegativeButton(this@BaseCepteSokActivity.getString(R.string.dialog_button_cancel))
                            }.show(activity)
                        }

                        else -> {
                            AlertDialogFragment().apply {
                                setMessage(response.getErrorMessage(this@BaseCepteSokActivity.context))
                                setPositiveButton(this@BaseCepteSokActivity.getString(R.string.dialog_button_ok)) {
                                    if (goBackAllowed)
                                        triggerBackPress(false)
                                }
                            }.show(activity)
                        }
                    }
                }
            }
        }
    }

    // region LIFECYCLE
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreated() {
        super.onCreated()

        // Portrait is locked on every Android version except 8.0 (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The argument is true for every activity other than MainActivity.
        DeeplinkRouter.getInstance()
                .dispatchPending(this !is MainActivity)
    }

    override fun onResumed() {
        super.onResumed()
        // Registers this activity with Telnenix as the current one on every resume.
        Telnenix.setCurrentActivity(this)
    }
    // endregion LIFECYCLE

    //region NESTED FRAGMENT
    override fun <F : SimpleBaseFragment<*>> showNestedFragment(fragmentClass: Class<F>, bundle: Bundle?, flags: Int) {
        // This instance only supplies its isLoginRequired and isAddressRequired answers; the
        // class, not the instance, is passed on. Trace for a logged-out user opening a fragment
        // that needs both: the first call stops at requireLogin. Its callback sets the flag and
        // re-enters, login passes, and with no stored address runWhenAddressSelected is called
        // with true. The flag is then reset at the end.
        val fragment = fragmentClass.newInstance()
        if (fragment is BaseCepteSokFragment<*>) {
            if (fragment.isLoginRequired()) {
                if (!LoginManager.getInstance().isLoggedIn) {
                    LoginManager.getInstance().requireLogin({
                        mIsShowFragmentCalledAfterLogin = true
                        showNestedFragment(fragmentClass, bundle, flags)
                    }, false)
                    // Reset right after requireLogin returns, so a callback that runs later starts
                    // from false before it sets the flag itself.
                    mIsShowFragmentCalledAfterLogin = false
                    return
                }
            }
            if (fragment.isAddressRequired()) {
                if (PreferencesStore.getInstance(activity).deliveryAddress == null) {
                    AddressManager.getInstance().runWhenAddressSelected(
                            { showNestedFragment(fragmentClass, bundle, flags) },
                            mIsShowFragmentCalledAfterLogin)

                } else {
                    super.showNestedFragment(fragmentClass, bundle, flags)
                }
            } else {
                super.showNestedFragment(fragmentClass, bundle, flags)
            }
        } else {
            super.showNestedFragment(fragmentClass, bundle, flags)
        }
        mIsShowFragmentCalledAfterLogin = false
    }
    //endregion NESTED FRAGMENT

    //region MAIN FRAGMENT
    override fun <F : SimpleBaseFragment<*>> showActivityFragment(fragmentClass: Class<F>, bundle: Bundle?, flags: Int) {
        val fragment = fragmentClass.newInstance()
        if (fragment is BaseCepteSokFragment<*>) {
            if (fragment.isLoginRequired()) {
                if (!LoginManager.getInstance().isLoggedIn) {
                    LoginManager.getInstance().requireLogin({
                        mIsShowFragmentCalledAfterLogin = true
                        showActivityFragment(fragmentClass, bundle, flags)
                    }, false)
                    mIsShowFragmentCalledAfterLogin = false
                    return
                }
            }
            if (fragment.isAddressRequired()) {
                if (PreferencesStore.getInstance(activity).deliveryAddress == null) {
                    AddressManager.getInstance().runWhenAddressSelected(
                            { showActivityFragment(fragmentClass, bundle, flags) },
                            mIsShowFragmentCalledAfterLogin)

                } else {
                    super.showActivityFragment(fragmentClass, bundle, flags)
                }
            } else {
                super.showActivityFragment(fragmentClass, bundle, flags)
            }
        } else {
            super.showActivityFragment(fragmentClass, bundle, flags)
        }
        mIsShowFragmentCalledAfterLogin = false
    }
    //endregion MAIN FRAGMENT

    fun restartCurrentActivity() {
        // The launching intent is reused, so the new instance gets the same extras. Passing 0, 0
        // to overridePendingTransition removes the transition animation.
        val intent = getIntent()
        finish()
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    companion object {
        /**
         * Both helpers do the same thing: they call sendFailedRequests on the given activity.
         */
        @JvmStatic fun sendFailedRequestsFromAutoMessage(activity: BaseCepteSokActivity<*>) = activity.sendFailedRequests()
        @JvmStatic fun sendFailedRequestsFromApiResponse(activity: BaseCepteSokActivity<*>) = activity.sendFailedRequests()
    }
}
