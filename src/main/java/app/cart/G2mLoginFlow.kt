/*
 * Drives a G2M sign-in on top of the app's own login as a chain of API requests whose responses
 * all come back through onApiResponseReceive. beginLogin stores the caller's activity and
 * callbacks and sends the login-reference request. Each response branch then stores its result in
 * the G2MSession singleton and sends the next request: public token, OTP login or registration,
 * auth-token exchange, introspect, and the external-buyer check. The flags awaitingLogin,
 * awaitingInitConfig and awaitingIntrospect make branches ignore responses the current attempt did
 * not ask for. Finished or failed attempts go through completeLogin, cancelAndReset or
 * cancelToRegister, which clear the stored state so the shared instance can start again.
 */
package app.cart

import app.dialog.AlertDialogFragment
import app.manager.InitConfigManager
import app.repository.AnalyticsTracker
import android.os.Handler
import android.os.Looper
import app.api2.ApiEndpoint
import app.actions.BaseActivity
import app.actions.BasePage
import app.callback.DispatchingCallback
import com.almedex.ceptesok.model.request.GetG2MRegisterOtpRequest
import com.almedex.ceptesok.model.response.GetG2MRegisterOtpResponse
import com.almedex.ceptesok.model.response.GetInitConfigResponse
import com.almedex.ceptesok.model.response.IntrospectResponse
import app.addressdetail.AgreementDialog2
import app.addressdetail.MessageDialog
import g2m.controller.activity.G2MMainActivity
import g2m.model.request.G2MAgreementItem
import g2m.model.request.G2MAuthTokenRequest
import g2m.model.request.G2MConsentItem
import g2m.model.request.G2MIntrospectRequest
import g2m.model.request.G2MIsExternalRequest
import g2m.model.request.G2MOtpLoginRequest
import g2m.model.request.G2MPublicTokenRequest
import g2m.model.request.G2MRegisterRequest
import g2m.model.response.G2MAuthTokenResponse
import g2m.model.response.G2MIsExternalResponse
import g2m.model.response.G2MOtpLoginResponse
import g2m.model.response.G2MPublicTokenResponse
import g2m.model.response.G2MRegisterResponse
import app.checkout.LoginManager
import app.permission.BaseManager
import app.api2.BaseResponse

/**
 * Holds one attempt at a time in mutable fields, and getInstance hands out one shared object, so a
 * new beginLogin overwrites whatever an unfinished attempt stored.
 */
class G2mLoginFlow : BaseManager() {
    var activity: BaseActivity<*>? = null
    var onSuccess: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    var onNotRegistered: (() -> Unit)? = null
    var closeOnComplete = false
    /**
     * Set by beginLogin and cleared only in closeMainActivity. While it is false, public-token
     * responses are ignored and closeMainActivity does nothing, so the main-activity cleanup runs
     * at most once per attempt.
     */
    var awaitingLogin = false
    /**
     * Set only when the public token arrived and no init config was cached. It lets the
     * GET_G2M_INIT_CONFIG branch act on the next config response and ignore all others.
     */
    var awaitingInitConfig = false
    /**
     * Set just before the introspect request and cleared when its response arrives, so introspect
     * responses at any other time do not move this flow on.
     */
    var awaitingIntrospect = false
    /**
     * Selects the register branch over OTP login in startAuthRequest. beginLogin sets it to false,
     * and so does a failed registration.
     */
    var needsRegistration = false
    /**
     * Redirect URI from a freshly fetched init config. getRedirectUri prefers it to the cached
     * config's value when it is not blank, and resetState clears it.
     */
    var redirectUriOverride: String? = null
    /**
     * Read in startAuthRequest. A null map or a missing key counts as accepted for each agreement,
     * but the communication consents are approved only on an explicit true.
     */
    var agreementMap: Map<String, Boolean>? = null

    fun beginLogin(
        activity: BaseActivity<*>,
        onSuccess: (() -> Unit)?,
        onCancel: (() -> Unit)?,
        onNotRegistered: (() -> Unit)?,
        closeOnComplete: Boolean
    ) {
        this.activity = activity
        this.onSuccess = onSuccess
        this.onCancel = onCancel
        this.onNotRegistered = onNotRegistered
        this.closeOnComplete = closeOnComplete
        // The callbacks are stored before these checks so that cancelAndReset and completeLogin
        // can call onCancel or onSuccess on the early paths.
        if (!LoginManager.getInstance().isLoggedIn) {
            cancelAndReset()
            return
        }
        if (G2MSession.getInstance().isLoggedIn) {
            completeLogin(closeOnComplete)
            return
        }
        val config = InitConfigManager.getInstance()
        // Introspect data supplies the phone, name and email for a later registration request, so
        // it is requested early when it is not cached yet.
        if (config.introspectResponse == null) {
            config.requestIntrospect()
        }
        needsRegistration = false
        // Must be true before the first request goes out, because the public-token branch and
        // closeMainActivity both check it.
        awaitingLogin = true
        val request = GetG2MRegisterOtpRequest()
        // Each request in this flow turns off the automatic server error message and leaves
        // failures to its response branch.
        request.setShowAutoServerErrorMessageAllowed(false)
        // When there is no current activity, nothing is sent and the attempt stays waiting with
        // awaitingLogin still set.
        getCurrentActivity()?.sendRequest(request, true)
    }

    /**
     * When an activity stops and the app user is logged in, missing introspect data is fetched so
     * a later registration can use it.
     */
    override fun onActivityStopped(activity: BaseActivity<*>) {
        val lm = LoginManager.getInstance()
        if (!lm.isLoggedIn) return
        InitConfigManager.getInstance().apply {
            if (introspectResponse == null) {
                requestIntrospect()
            }
        }
    }

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        response: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, response, success)
        when (endpoint) {
            // Step 1: Get G2M login reference
            ApiEndpoint.GET_G2M_REGISTER_OTP -> {
                val resp = response as GetG2MRegisterOtpResponse
                // A failure or an empty reference cancels the attempt silently, without an error
                // dialog.
                if (!success || resp.g2mLoginRef.isNullOrEmpty()) {
                    cancelAndReset()
                    return
                }
                // The login reference is kept in buyerEmail and later sent as g2mLoginRef in both
                // the OTP login and the register request.
                G2MSession.getInstance().buyerEmail = resp.g2mLoginRef
                val req = G2MPublicTokenRequest()
                req.setShowAutoServerErrorMessageAllowed(false)
                getCurrentActivity()?.sendRequest(req, true)
            }

            // Step 2: Get public token
            ApiEndpoint.G2M_PUBLIC_TOKEN -> {
                if (!awaitingLogin) return
                val resp = response as G2MPublicTokenResponse
                val session = G2MSession.getInstance()

                if (!success || resp.accessToken == null) {
                    showError(resp.message ?: "G2M public token alınamadı.") { cancelAndReset() }
                    return
                }

                session.publicToken = resp.accessToken
                // The token is persisted only while an activity is held.
                activity?.let { session.saveToPreferences(it) }

                // Step 3: Use the cached init-config to get the G2M redirect URI
                val initConfig = InitConfigManager.getInstance().initConfig
                // There are three outcomes. A cached config with a non-blank redirect URI
                // continues, a cached config without one fails with an error, and a missing config
                // starts a fetch that GET_G2M_INIT_CONFIG picks up.
                if (initConfig != null) {
                    val initRedirectUri = initConfig.g2mAuthRedirectUri
                    if (initRedirectUri != null && !initRedirectUri.isBlank()) {
                        startAuthRequest()
                    } else {
                        showError("G2M yapılandırması alınamadı.") { cancelAndReset() }
                    }
                } else {
                    // Config not cached — fetch it now, redirect URI comes later via GET_G2M_INIT_CONFIG
                    awaitingInitConfig = true
                    InitConfigManager.getInstance().fetchInitConfig()
                }
            }

            // Step 4A: OTP login (existing user)
            ApiEndpoint.G2M_OTP_LOGIN -> {
                val resp = response as G2MOtpLoginResponse
                when (resp.status) {
                    "OK" -> {
                        // When getRedirectUri returns null it has already shown the error and
                        // cancelled, so returning here is enough.
                        val uri = getRedirectUri() ?: return
                        val req = G2MAuthTokenRequest()
                        // The token from the OTP login serves as the authorization code in the
                        // token exchange.
                        req.code = resp.token
                        req.redirect_uri = uri
                        req.setShowAutoServerErrorMessageAllowed(false)
                        getCurrentActivity()?.sendRequest(req, true)
                    }
                    "USER_NOT_REGISTERED" -> {
                        // With an activity, the agreement dialog is shown: acceptance goes back to
                        // this flow through DispatchingCallback, and closing it ends in
                        // cancelToRegister. Without an activity, cancelToRegister runs at once.
                        activity?.let { act ->
                            val dialog = AgreementDialog2()
                            dialog.acceptCallback = DispatchingCallback(22, this)
                            dialog.closeCallback = { cancelToRegister() }
                            dialog.agreements = null
                            dialog.show(act)
                        } ?: cancelToRegister()
                    }
                    "INVALID_OTP" -> {
                        showError("Geçersiz OTP kodu. Lütfen tekrar deneyin.") { cancelAndReset() }
                    }
                    else -> {
                        showError(resp.message ?: "G2M OTP login başarısız: ${resp.status}") {
                            cancelAndReset()
                        }
                    }
                }
            }

            // Step 4A': Register new user — get token from register response
            ApiEndpoint.G2M_REGISTER -> {
                val resp = response as G2MRegisterResponse
                // Only status "OK" continues; the success flag is not checked in this branch.
                if (resp.status != "OK") {
                    needsRegistration = false
                    showError(resp.message ?: "G2M kayıt başarısız: ${resp.status}") { cancelAndReset() }
                    return
                }
                val uri = getRedirectUri() ?: return
                val req = G2MAuthTokenRequest()
                req.code = resp.token
                req.redirect_uri = uri
                req.setShowAutoServerErrorMessageAllowed(false)
                getCurrentActivity()?.sendRequest(req, true)
            }

            // Step 5: Exchange authorization code for access token
            ApiEndpoint.G2M_AUTH_TOKEN -> {
                val resp = response as G2MAuthTokenResponse
                val session = G2MSession.getInstance()
                // Both a successful response and a non-null access token are needed; the refresh
                // token is stored even when it is null.
                if (!success || resp.accessToken == null) {
                    showError(resp.message ?: "G2M token alınamadı. Lütfen tekrar deneyin.") { cancelAndReset() }
                    return
                }
                session.accessToken = resp.accessToken
                session.refreshToken = resp.refreshToken
                activity?.let { session.saveToPreferences(it) }

                // The flag is raised before the request is sent, so the introspect branch accepts
                // exactly this response.
                awaitingIntrospect = true
                val introReq = G2MIntrospectRequest()
                introReq.setShowAutoServerErrorMessageAllowed(false)
                getCurrentActivity()?.sendRequest(introReq, true)
            }

            // Step 6: Introspect to get the buyer id
            ApiEndpoint.G2M_INTROSPECT -> {
                if (!awaitingIntrospect) return
                awaitingIntrospect = false
                val resp = response as IntrospectResponse
                val session = G2MSession.getInstance()
                // For example, a successful response with user_id "" leaves buyerId null, and the
                // login then completes without the external check.
                session.buyerId = if (success && !resp.user_id.isNullOrEmpty()) resp.user_id else null
                activity?.let { session.saveToPreferences(it) }

                val buyerId = session.buyerId
                // A missing buyer id still counts as a completed login.
                if (buyerId.isNullOrEmpty()) {
                    completeLogin(closeOnComplete)
                    return
                }

                // Step 7: Check if buyer is external
                val req = G2MIsExternalRequest()
                req.buyerId = buyerId
                req.setShowAutoServerErrorMessageAllowed(false)
                getCurrentActivity()?.sendRequest(req, true)
            }

            // Step 8: Store whether the buyer is external
            ApiEndpoint.G2M_IS_EXTERNAL -> {
                val resp = response as G2MIsExternalResponse
                val session = G2MSession.getInstance()
                // Only a successful response with isExternal true marks the buyer external; a
                // failure or a null value gives false.
                session.isExternalBuyer = if (success) resp.isExternal ?: false else false
                activity?.let { session.saveToPreferences(it) }
                completeLogin(closeOnComplete)
            }

            // Internal: init-config response
            ApiEndpoint.GET_G2M_INIT_CONFIG -> {
                if (!awaitingInitConfig) return
                awaitingInitConfig = false
                val redirectUri = (response as GetInitConfigResponse).g2mAuthRedirectUri
                // The override is stored even when it is blank or the call failed; getRedirectUri
                // skips blank values.
                redirectUriOverride = redirectUri
                if (success && !redirectUri.isNullOrBlank()) {
                    startAuthRequest()
                } else {
                    showError(response.message ?: "G2M yapılandırması alınamadı.") { cancelAndReset() }
                }
            }

            else -> {}
        }
    }

    /**
     * Called once the public token is stored and a redirect URI is available, from either the
     * public-token branch or the init-config branch.
     */
    fun startAuthRequest() {
        val uri = getRedirectUri() ?: return
        val session = G2MSession.getInstance()
        if (needsRegistration) {
            // New user: register buyer then fetch token
            val regSession = G2MSession.getInstance()
            val intro = InitConfigManager.getInstance().introspectResponse
            val regUri = getRedirectUri() ?: return
            val regReq = G2MRegisterRequest().apply {
                redirectUri = regUri
                g2mLoginRef = regSession.buyerEmail
                // Introspect fields that are missing are sent as empty strings, and surname is
                // always empty.
                phoneNumber = intro?.phoneNumber ?: ""
                name = intro?.fullname ?: ""
                surname = ""
                email = intro?.email ?: ""
                // For example, agreementMap of KVKK to false sends KVKK false and the other three
                // true, while all three consents are REJECTED because COMMUNICATION_PREFERENCES is
                // not explicitly true.
                agreements = listOf(
                    G2MAgreementItem(agreementMap?.get("KVKK") ?: true, "KVKK"),
                    G2MAgreementItem(agreementMap?.get("INFORMATION_TEXT") ?: true, "INFORMATION_TEXT"),
                    G2MAgreementItem(agreementMap?.get("COMMUNICATION_PREFERENCES") ?: true, "COMMUNICATION_PREFERENCES"),
                    G2MAgreementItem(agreementMap?.get("USER_ACCEPTANCE_TEXT") ?: true, "USER_ACCEPTANCE_TEXT")
                )
                // One consent value is shared by the SMS, EMAIL and CALL items.
                val consent = if (agreementMap?.get("COMMUNICATION_PREFERENCES") == true) "APPROVED" else "REJECTED"
                consents = listOf(
                    G2MConsentItem(consent, "SMS"),
                    G2MConsentItem(consent, "EMAIL"),
                    G2MConsentItem(consent, "CALL")
                )
                setShowAutoServerErrorMessageAllowed(false)
            }
            getCurrentActivity()?.sendRequest(regReq, true)
        } else {
            // Existing user: OTP login with the stored login reference
            val req = G2MOtpLoginRequest()
            req.redirectUri = uri
            req.g2mLoginRef = session.buyerEmail
            req.setShowAutoServerErrorMessageAllowed(false)
            getCurrentActivity()?.sendRequest(req, true)
        }
    }

    /**
     * Looks at the override first and then the cached config, treating blank as missing. When
     * neither is usable, it shows the error dialog and cancels the attempt before returning null,
     * so callers only need to return.
     */
    fun getRedirectUri(): String? {
        val initConfig = InitConfigManager.getInstance().initConfig
        val uri = redirectUriOverride
            ?.takeIf { !it.isBlank() }
            ?: initConfig?.g2mAuthRedirectUri?.takeIf { !it.isBlank() }
        if (uri.isNullOrBlank()) {
            showError("G2M yapılandırması alınamadı.") { cancelAndReset() }
            return null
        }
        return uri
    }

    /**
     * The action runs when the user taps the dialog's positive button. With no activity held, it
     * runs at once, so the cancellation still happens.
     */
    fun showError(message: String, action: () -> Unit) {
        val act = activity
        if (act != null) {
            AlertDialogFragment().apply {
                setMessage(message)
                setPositive(act.getString(2131887107), action = action)
            }.show(act)
        } else {
            action()
        }
    }

    /**
     * Does the same cleanup as cancelAndReset but reports through onNotRegistered instead of
     * onCancel.
     */
    fun cancelToRegister() {
        G2MSession.getInstance().publicToken = null
        // With false, pending actions of the main activity are cleared instead of finishing it.
        closeMainActivity(false)
        LoginManager.getInstance().appTypeChanged = false
        onNotRegistered?.invoke()
        resetState()
    }

    /**
     * Drops the public token so a later attempt fetches a new one, then reports through onCancel
     * and clears the stored state.
     */
    fun cancelAndReset() {
        G2MSession.getInstance().publicToken = null
        closeMainActivity(false)
        LoginManager.getInstance().appTypeChanged = false
        onCancel?.invoke()
        resetState()
    }

    fun completeLogin(close: Boolean) {
        closeMainActivity(true)
        val lm = LoginManager.getInstance()
        // The login is tracked only when the unset flag was raised, and the flag is lowered right
        // after.
        if (lm.appTypeUnset) {
            lm.appTypeUnset = false
            AnalyticsTracker.getInstance().trackLogin()
        }
        if (lm.appTypeChanged) {
            BaseManager.sendImmediately(lm, LoginManager.successEventCode)
            lm.appTypeChanged = false
        }
        // Broadcasts this flow's eventId to its listeners before the success callback runs.
        BaseManager.sendImmediately(this, eventId)
        // onSuccess and activity are copied first because resetState nulls the fields and the
        // delayed callback runs later.
        val success = onSuccess
        val act = activity
        resetState()
        // With close and an activity, a message dialog stays up for 1500 ms, and then onSuccess
        // runs.
        if (close && act != null) {
            var invoked = false
            val message = MessageDialog().apply {
                this.message = act.getString(2131886791)
                show(act)
            }
            Handler(Looper.getMainLooper()).postDelayed({
                // The callback runs at most once; the dialog is dismissed every time.
                if (!invoked) { invoked = true; success?.invoke() }
                message.dismiss()
            }, 1500L)
        } else {
            success?.invoke()
        }
    }

    /**
     * Leaves awaitingLogin (cleared by closeMainActivity), needsRegistration and agreementMap
     * untouched.
     */
    fun resetState() {
        activity = null
        onSuccess = null
        onCancel = null
        onNotRegistered = null
        closeOnComplete = false
        awaitingInitConfig = false
        awaitingIntrospect = false
        redirectUriOverride = null
    }

    /**
     * Runs onSuccess at once when already logged in to G2M, else after the app login (when needed)
     * and the G2M login. The partner decides between login and registration (USER_NOT_REGISTERED),
     * so openRegister changes nothing here.
     */
    fun requireLogin(activity: BaseActivity<*>, onSuccess: () -> Unit, openRegister: Boolean = false) =
        requireLogin(this, activity, onSuccess, 0)

    fun closeMainActivity(finishActivity: Boolean) {
        if (!awaitingLogin) return
        awaitingLogin = false
        // Only acts when the held activity is a G2MMainActivity. On success that activity's flow
        // is finished; on cancel its pending actions are dropped.
        val act = activity as? G2MMainActivity ?: return
        if (finishActivity) {
            act.finishFlow()
        } else {
            act.pendingActions.clear()
        }
    }

    /**
     * Creates the flow on the first call and returns the stored one after that; the companion
     * getInstance delegates here.
     */
    object Factory {
        @JvmStatic
        fun getInstance(): G2mLoginFlow {
            if (instance == null) {
                instance = G2mLoginFlow()
            }
            return instance!!
        }
    }

    companion object {
        /**
         * Allocated once per process from BasePage.nextEventId, and sent by completeLogin each
         * time a login completes.
         */
        @JvmField
        val eventId = BasePage.nextEventId()
        /**
         * Public and mutable, so setting it to null makes the next getInstance create a fresh
         * flow.
         */
        @JvmField
        var instance: G2mLoginFlow? = null

        @JvmStatic
        fun getInstance(): G2mLoginFlow = Factory.getInstance()

        /**
         * Runs onSuccess right away when G2M is already logged in. Otherwise it starts beginLogin
         * with empty cancel and not-registered callbacks and closeOnComplete false, so those
         * outcomes reach the caller with no callback at all.
         */
        @JvmStatic
        fun requireLogin(
            flow: G2mLoginFlow,
            activity: BaseActivity<*>,
            onSuccess: () -> Unit,
            remainingAttempts: Int
        ) {
            val session = G2MSession.getInstance()
            if (session.isLoggedIn) {
                onSuccess.invoke()
                return
            }

            val lm = LoginManager.getInstance()
            if (lm.isLoggedIn) {
                flow.beginLogin(
                    activity, onSuccess,
                    {},
                    {},
                    false
                )
            } else {
                // The app login has to finish before the G2M login can start
                lm.requireLogin({
                    // Runs from the app login's completion callback, so the G2M steps start only
                    // after the app user is signed in.
                    flow.beginLogin(
                        activity, onSuccess,
                        {},
                        {},
                        false
                    )
                }, false)
            }
        }
    }
}
