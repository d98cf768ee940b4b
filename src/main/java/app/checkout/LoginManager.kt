/*
 * Keeps the app's sign-in state and its tokens. The server's answers to login, public login, token
 * refresh and revoke arrive in onApiResponseReceive, which sets the login flag, puts the token
 * into the API authorization header and stores the tokens in preferences. requireLogin holds back
 * an action until a login started through LoginActivity returns to onActivityResult, which runs
 * that action and sends a success or error event. logout undoes the header, the analytics user
 * ids, the stored tokens and the delivery address, and can restart the app. The one instance lives
 * in the companion and is dropped in onDestroyed, so the next access builds a new one.
 */
package app.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.actions.BasePage
import app.api2.ApiEndpoint
import app.api2.ApiManager
import app.config.AppConfig
import app.core.BaseApplication
import g2m.G2MAnalyticsTracker
import app.logging.AppLogger
import app.permission.BaseManager
import app.repository.AnalyticsTracker
import app.repository.PreferencesStore
import app.api2.BaseResponse
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import app.manager.InitConfigManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.almedex.ceptesok.App
import com.almedex.ceptesok.controller.activity.InitActivity
import com.almedex.ceptesok.controller.activity.LoginActivity
import com.almedex.ceptesok.controller.dialog.LoginOrRegisterBottomSheet
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.request.AuthRevokeRequest
import com.almedex.ceptesok.model.request.PublicLoginRequest
import com.almedex.ceptesok.model.request.RefreshTokenRequest
import com.almedex.ceptesok.model.response.LoginAndRefreshTokenResponse
import com.almedex.ceptesok.util.ActivityUtils

class LoginManager : BaseManager()
{

    /**
     * Only one action waits at a time: a second requireLogin call while logged out replaces the
     * first. It is cleared on every login result, and also when the bottom sheet is cancelled.
     */
    var pendingCallback: (() -> Unit)? = null          // login yaptıktan sonra ne yapılacağı

    /**
     * When this is true on a successful login, InitActivity is started 250 ms later with the
     * restart reason, and the flag is cleared straight away.
     */
    var restartPending = false                         // App restart flag

    /**
     * noCompany delegates to this field, so both names read and write the same value. Non-G2M
     * login tracking gets it, and every successful login resets it to false.
     */
    var noCompanyName = false
    var noCompany: Boolean by this::noCompanyName

    /**
     * Set on a successful login while the app type is G2M; in that case no success event is sent.
     */
    var appTypeChanged = false

    /**
     * logout clears it again.
     */
    var appTypeUnset = false        // login sonrası app type seçilmemişse true olur


    var loggedIn = false
    /**
     * isLoggedIn is a delegate of loggedIn; the JvmName gives Java callers the setter name
     * setIsLoggedIn.
     */
    @set:JvmName("setIsLoggedIn")
    var isLoggedIn: Boolean by this::loggedIn

    /**
     * The base handler runs first. Only successful answers of these four endpoints change anything
     * here; failures fall through every branch.
     */
    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean)
    {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        when
        {
            endpoint == ApiEndpoint.LOGIN && success ->
            {
                // These endpoints are expected to answer with LoginAndRefreshTokenResponse; any
                // other type makes the cast throw.
                val  response = baseResponse as LoginAndRefreshTokenResponse
                loggedIn = true

                // The header is set before the tokens are stored, so later requests already carry
                // the new token.
                ApiManager.getInstance(BaseApplication.ContextHolder2.getContext()).setAuthorizationHeader(response.tokenType,response.accessToken)
                PreferencesStore.getInstance(BaseApplication.ContextHolder2.getContext()).putString("ACCESS_TOKEN", response.accessToken)
                PreferencesStore.getInstance(BaseApplication.ContextHolder2.getContext()).putString("TOKEN_TYPE", response.tokenType)
                saveToken(response.accessToken)
                PreferencesStore.getInstance(BaseApplication.ContextHolder2.getContext()).putString("REFRESH_TOKEN", response.refreshToken)
            }
            // A public (client-credentials) login gives a token without a user. loggedIn stays
            // false and any stored refresh token is erased.
            endpoint == ApiEndpoint.PUBLIC_LOGIN && success ->
            {
                val  response = baseResponse as LoginAndRefreshTokenResponse
                loggedIn = false
                ApiManager.getInstance(BaseApplication.ContextHolder2.getContext()).setAuthorizationHeader(response.tokenType,response.accessToken)
                PreferencesStore.getInstance(BaseApplication.ContextHolder2.getContext()).putString("ACCESS_TOKEN", response.accessToken)
                PreferencesStore.getInstance(BaseApplication.ContextHolder2.getContext()).putString("TOKEN_TYPE", response.tokenType)
                saveToken(response.accessToken)
                PreferencesStore.getInstance(BaseApplication.ContextHolder2.getContext()).putString("REFRESH_TOKEN", null)
            }
            // Same as a login, and after that the init config is fetched again, so that request
            // goes out with the new header.
            endpoint == ApiEndpoint.REFRESH_TOKEN && success ->
            {
                val  response = baseResponse as LoginAndRefreshTokenResponse
                loggedIn = true
                ApiManager.getInstance(BaseApplication.ContextHolder2.getContext()).setAuthorizationHeader(response.tokenType,response.accessToken)
                PreferencesStore.getInstance(BaseApplication.ContextHolder2.getContext()).putString("ACCESS_TOKEN", response.accessToken)
                PreferencesStore.getInstance(BaseApplication.ContextHolder2.getContext()).putString("TOKEN_TYPE", response.tokenType)
                PreferencesStore.getInstance(BaseApplication.ContextHolder2.getContext()).putString("REFRESH_TOKEN", response.refreshToken)
                saveToken(response.accessToken)
                InitConfigManager.getInstance().fetchInitConfig()

            }
            // A confirmed revoke logs out and restarts the app.
            endpoint == ApiEndpoint.AUTH_REVOKE && success ->
            {
                logout(true)
            }
        }
    }

    /**
     * Only the shared reference is dropped. A later instance access makes a fresh manager, with no
     * pending action and all flags false.
     */
    override fun onDestroyed()
    {
        sInstance = null
    }

    /**
     * If the user is logged in, the callback runs at once. Otherwise it waits for
     * onActivityResult, and currentActivity must not be null or the !! throws.
     */
    fun requireLogin(callback: () -> Unit , fromLandingFragment: Boolean)  // Eğer kullanıcı login değilse LoginOrRegisterBottomSheet gösterir.
    {
        if (loggedIn)
        {
            callback.invoke()
        }
        else
        {
            pendingCallback = callback
            val bottomSheet = LoginOrRegisterBottomSheet()
                .setCancelAction { pendingCallback = null }
                .setCalledFromLandingFragment(fromLandingFragment)
            bottomSheet.show(currentActivity!!)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        // Results with other request codes are ignored.
        if(requestCode == loginRequestCode )
        {
            if(resultCode == Activity.RESULT_OK)
            {
                if(restartPending)
                {
                       // The restart is posted with a delay, but restartPending is cleared now, so
                       // a second result cannot post it twice.
                       postDelayed2({

                        ActivityUtils.startInitActivity(currentActivity, InitActivity.REASON_APP_RESTART)
                    },250)

                    restartPending = false
                }
                // Cached API responses are dropped before the pending action runs.
                currentActivity?.clearApiCache()
                when
                {
                    App.getInstance().appType == AppType.G2M ->
                    {
                        G2MAnalyticsTracker.getInstance().trackLogin()
                    }

                    else ->
                    {
                        AnalyticsTracker.getInstance().trackLogin(noCompanyName)
                    }
                }
                // This only sets the flag; nothing in this method clears it.
                if (App.getInstance().appType == AppType.NONE) appTypeUnset = true

                // The pending action runs before the success event is sent and before
                // noCompanyName is reset.
                pendingCallback?.invoke()
                pendingCallback = null
                noCompanyName = false

                // For G2M, appTypeChanged is set instead of sending successEventCode; every other
                // app type sends it.
                if (App.getInstance().appType == AppType.G2M)
                {
                    appTypeChanged = true
                }
                else
                {
                    sendImmediately(this, successEventCode)
                }


            }
            else sendImmediately(this, errorEventCode)
            // This runs on both paths, so after a cancelled or failed login the pending action is
            // dropped without running.
            pendingCallback = null
        }
    }

    // Opens the login page; a login started from the landing page counts as called at startup.
    fun startLogin(noCompanyInfo: Boolean = false, isCalledFromLandingFragment: Boolean = false) =
        startLogin(this, noCompanyInfo, isCalledFromLandingFragment)

    /**
     * In-flight requests are cancelled first, so their answers cannot apply state that is about to
     * be cleared.
     */
    fun logout(restart : Boolean)
    {
        currentActivity?.cancelAllRequests()


        loggedIn = false

        appTypeUnset = false

        // Clears the app's refreshingToken flag.
        App.getInstance().refreshingToken = false

        // Token'ları temizle
        ApiManager.getInstance(BaseApplication.ContextHolder2.getContext()).setAuthorizationHeader(null, null)

        when
        {
            App.getInstance().appType == AppType.G2M ->
            {
                G2MAnalyticsTracker.getInstance().setUserId(null)
            }

            else ->
            {
                AnalyticsTracker.getInstance().setUserId(null)
            }
        }

        FirebaseAnalytics.getInstance(BaseApplication.ContextHolder2.getContext()).setUserProperty("user_login_status", "false")
        FirebaseAnalytics.getInstance(BaseApplication.ContextHolder2.getContext()).setUserProperty("user_delivery_status", "false")

        // The Masterpass manager is destroyed only if an instance already exists.
        if (MasterpassManager.instance != null)
        {
            MasterpassManager.getInstance().destroy()
        }

        // Kayıtlı token'ları sil / ayarları resetle
        PreferencesStore.getInstance(BaseApplication.ContextHolder2.getContext()).putString("ACCESS_TOKEN", null)
        PreferencesStore.getInstance(BaseApplication.ContextHolder2.getContext()).putString("REFRESH_TOKEN", null)
        PreferencesStore.getInstance(BaseApplication.ContextHolder2.getContext()).putString("TOKEN_TYPE", null)
        PreferencesStore.getInstance(BaseApplication.ContextHolder2.getContext()).putString("SELECTED_INVOICE_ADDRESS", null)
        PreferencesStore.getInstance(BaseApplication.ContextHolder2.getContext()).clearSearchHistory(true)
        PreferencesStore.getInstance(BaseApplication.ContextHolder2.getContext()).setEmailVerified(false)

        AddressManager.getInstance().applyDeliveryAddress(null, false)

        // The logout event is sent before any restart, while the process is still alive.
        sendImmediately(this, logoutEventCode)


        // Uygulamayı yeniden başlat
        if (restart)
        {
            // A restart needs a current activity, or the !! throws. If the package has no launch
            // intent component, nothing restarts and the method returns normally.
            val activity = currentActivity!!
            val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
            val componentName = intent?.component

            componentName?.let {

                activity.startActivity(Intent.makeRestartActivityTask(it))

                // Ends the process right after the launcher task is restarted.
                Runtime.getRuntime().exit(0)
            }
        }
    }

    /**
     * Sends the stored refresh token; a successful AUTH_REVOKE answer comes back through
     * onApiResponseReceive and calls logout(true). Without a current activity, nothing is sent.
     */
    fun revokeAuth()
    {
        val request = AuthRevokeRequest()
        request.refresh_token = PreferencesStore.getInstance(BaseApplication.ContextHolder2.getContext()).getString("REFRESH_TOKEN")
        request.client_id = getClientId(BaseApplication.ContextHolder2.getContext())
        currentActivity?.sendRequest(request, true)
    }

    /**
     * Asks for an anonymous token with the public client id, the client_credentials grant and
     * scope "app".
     */
    fun requestPublicLogin()
    {
        val request = PublicLoginRequest()
        request.client_id = getClientScope(BaseApplication.ContextHolder2.getContext())
        request.grant_type = "client_credentials"
        request.scope = "app"
        request.autoGoBackAllowedWhenErrorReceived = true
        currentActivity?.sendRequest(request, false)
    }

    /**
     * Exchanges the stored refresh token for new tokens; a successful REFRESH_TOKEN answer stores
     * them and fetches the init config.
     */
    fun refreshToken()
    {
        val refreshToken = PreferencesStore.getInstance(BaseApplication.ContextHolder2.getContext()).getString("REFRESH_TOKEN")
        val request = RefreshTokenRequest()
        request.client_id = getClientId(BaseApplication.ContextHolder2.getContext())
        request.grant_type = "refresh_token"
        request.refresh_token = refreshToken
        currentActivity?.sendRequest(request, false)
    }


    companion object Provider
    {



        private var sInstance: LoginManager? = null

        // The request code and the three event ids are taken once, when the companion is
        // initialised. Each event id comes from its own nextEventId call.
        val loginRequestCode = BasePage.sRequestCodeGenerator.andIncrement
        val successEventCode = BasePage.nextEventId()
        val errorEventCode = BasePage.nextEventId()
        val logoutEventCode = BasePage.nextEventId()

        @JvmStatic
        fun getInstance(): LoginManager = instance

        fun get(): LoginManager = instance

        // Created on first access and again after onDestroyed has cleared sInstance.
        val instance: LoginManager
            @JvmName("instance") get()
            {
                if (sInstance == null)
                {
                    sInstance = LoginManager()
                }
                return  sInstance!!
            }

        /* Tüketici app için client id */
        fun getClientId(context: Context): String
        {
            // Only SUCCESS selects the Android client id. Every other status falls to the Huawei
            // id.
            return when (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE))
            {
                ConnectionResult.SUCCESS ->
                {
                    AppConfig.buyerAndroidClientId
                }
                else ->
                { /* Huawei Phone */
                    AppConfig.buyerHuaweiClientId
                }
            }
        }

        /* Tüketici app için public client id */
        fun getClientScope(context: Context): String
        {
            // Makes the same Play Services choice as getClientId, but returns the public client
            // ids.
            return when (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE))
            {
                ConnectionResult.SUCCESS ->
                {
                    AppConfig.publicBuyerAndroidClientId
                }
                else ->
                { /* Huawei Phone */
                    AppConfig.publicBuyerHuaweiClientId
                }
            }
        }

        // Requires controller.currentActivity to be non-null. The result comes back to
        // onActivityResult under loginRequestCode.
        fun startLogin(controller :LoginManager,noCompanyInfo: Boolean = false,calledFromStartup : Boolean = false)
        {
            val currentActivity= controller.currentActivity!!
            LoginActivity.start(currentActivity,loginRequestCode ,noCompanyInfo,calledFromStartup)
        }

        // Logs only the part of the token before the first "-". For example, "abc-def" logs "abc",
        // while a token without "-", or a null token, logs "".
        fun saveToken(token: String?)
        {
            AppLogger.getInstance().log("token", token?.let { it.substringBefore("-", "") } ?: "")
        }


    }
}
