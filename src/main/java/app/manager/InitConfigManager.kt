/*
 * Holds app-wide configuration loaded from the backend, plus the signed-in user's introspect data,
 * in one lazily created manager. Creating any activity other than the splash screen asks for the
 * init config, and a login success asks for introspect, except when the app type is G2M. Replies
 * come back through onApiResponseReceive, which stores each one by endpoint and parses two
 * bracketed, comma-separated config strings into lists. The accessor methods read only this stored
 * state, so they return null or false until the matching reply has arrived. onDestroyed clears the
 * shared reference, and the next getInstance builds a fresh manager.
 */
package app.manager

import app.actions.BaseActivity
import app.permission.EventBus
import app.api2.ApiEndpoint
import app.checkout.LoginManager
import app.core.BaseApplication
import app.logging.AppLogger
import app.api2.BaseResponse
import app.permission.BaseManager
import app.repository.AnalyticsTracker
import app.repository.PreferencesStore
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.firebase.analytics.FirebaseAnalytics
import com.almedex.ceptesok.App
import com.almedex.ceptesok.controller.activity.SplashActivity
import com.almedex.ceptesok.model.entity.CardRegex
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.request.GetInitConfigRequest
import com.almedex.ceptesok.model.request.IntrospectRequest
import com.almedex.ceptesok.model.response.GetCardBrandRegexesResponse
import com.almedex.ceptesok.model.response.GetInitConfigResponse
import com.almedex.ceptesok.model.response.GetInitHtmlResourcesResponse
import com.almedex.ceptesok.model.response.GetInitImageResourcesResponse
import com.almedex.ceptesok.model.response.GetInitMessageResourcesResponse
import com.almedex.ceptesok.model.response.IntrospectResponse

class InitConfigManager : BaseManager() {

    var introspectResponse            : IntrospectResponse?              = null
    var messageResources              : GetInitMessageResourcesResponse? = null
    var initHtmlResources             : GetInitHtmlResourcesResponse?    = null
    var initConfig                    : GetInitConfigResponse?           = null
    var cardBrandRegexes              : List<CardRegex>?                 = null
    var imageResources                : GetInitImageResourcesResponse?   = null

    /**
     * Replaced as a whole on each successful config reply; it stays empty when the field is
     * missing, blank or has no numeric entries.
     */
    var hotProductIds : List<Long> = emptyList() // parsed from the init config

    var pilotTestUsers : List<String> = emptyList() // parsed from the init config

    private var loggedIn = false

    /** Init */

    override fun onInit() {
        loggedIn = false
    }

    override fun onDestroyed() {
        AppLogger.getInstance().debug("InitConfigManager destroyed")
        instanceOrNull = null
    }

    override fun onActivityCreated(activity: BaseActivity<*>) {
        // Every other activity creation sends the request again, so the stored config is refreshed
        // many times during a session.
        if (activity is SplashActivity) return
        if (App.getInstance().appType == AppType.G2M) return

        fetchInitConfig()
    }

    override fun onEventReceive(event: Int, vararg extras: Any?) {
        super.onEventReceive(event, *extras)
        if (event == LoginManager.successEventCode) {
            if (App.getInstance().appType != AppType.G2M) {
                requestIntrospect()
            }
        } else if (event == LoginManager.logoutEventCode) {
            // Logout clears only the user data; the config and the parsed lists are kept.
            introspectResponse = null
        }
    }

    fun requestIntrospect() {
        val request = IntrospectRequest()
        request.client_id = LoginManager.getClientId(BaseApplication.getContext())
        sendRequest(request, false)
    }

    /* Responses */

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        response: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, response, success)

        // Failed replies fall through every branch, so the previously stored values are kept.
        if (endpoint == ApiEndpoint.GET_INIT_CONFIG && success) {
            response as GetInitConfigResponse

            initConfig = response

            hotProductIds = mutableListOf<Long>().also { hotProductCategoryIds ->
                initConfig?.hotProductCategoryIds?.let {
                    if (it.isNotBlank()) {
                        try {
                            // removeSurrounding strips the brackets only when both are present.
                            // For example "[12, 7, x]" becomes "12, 7, x", splits into "12", " 7",
                            // " x", and yields 12 and 7, because toLongOrNull drops "x".
                            hotProductCategoryIds += it.trim().removeSurrounding("[", "]").split(",", ignoreCase = false, limit = 0)
                                .mapNotNull { it.trim().toLongOrNull() }
                        } catch (e: Exception) {
                            // a malformed value leaves the list empty
                        }
                    }
                }
            }.toList()

            pilotTestUsers = mutableListOf<String>().also { pilotTestUsers ->
                initConfig?.g2mPilotTestUsers?.let {
                    if (it.isNotBlank()) {
                        try {
                            // Each entry loses one layer of double quotes, then one of single
                            // quotes, and blank entries are dropped. For example "[\"u1\", 'u2',
                            // ]" gives u1 and u2.
                            pilotTestUsers += it.trim().removeSurrounding("[", "]").split(",", ignoreCase = false,limit = 0)
                                .map { email -> email.trim().removeSurrounding("\"").removeSurrounding("'") }
                                .filter { it.isNotBlank() }

                        } catch (e: Exception) {
                            // a malformed value leaves the list empty
                        }
                    }
                }
            }.toList()

            val preferencesProvider = PreferencesStore.getInstance(BaseApplication.getContext())
            // initConfig was assigned just above, so these two values are written to preferences
            // on every successful config reply.
            preferencesProvider.putString("CALL_IDENTIFICATION_NUMBERS", initConfig!!.callIdentificationNumbers)
            preferencesProvider.putString("CALL_IDENTIFICATION_LABEL", initConfig!!.callIdentificationLabel)

        } else if (endpoint == ApiEndpoint.GET_INIT_HTML_RESOURCES && success) {
            initHtmlResources = response as GetInitHtmlResourcesResponse
        } else if (endpoint == ApiEndpoint.GET_INIT_MESSAGE_RESOURCES && success) {
            this.messageResources = response as GetInitMessageResourcesResponse
        } else if (endpoint == ApiEndpoint.GET_INIT_IMAGE_RESOURCES && success) {
            this.imageResources = response as GetInitImageResourcesResponse
        } else if (endpoint == ApiEndpoint.GET_CARD_BRAND_REGEXES && success) {
            cardBrandRegexes = (response as GetCardBrandRegexesResponse).content
        }  else if (endpoint == ApiEndpoint.INTROSPECT && success) {
            response as IntrospectResponse
            introspectResponse = response
            AppLogger.getInstance().logValue("userName", introspectResponse!!.name.toString())

            // The tracker is created on demand, so the user id can be set even if nothing else has
            // created it yet.
            if (AnalyticsTracker.instance == null) {
                AnalyticsTracker.instance = AnalyticsTracker()
            }
            AnalyticsTracker.instance?.setUserId(introspectResponse?.user_id)
            FirebaseAnalytics.getInstance(BaseApplication.getContext()).setUserProperty("user_login_status", "true")
            // Listeners of introspectReceivedEvent are told only once introspectResponse is set.
            sendImmediately(this, introspectReceivedEvent)
        }
    }

    /**
     * With the country code, a null or blank phone number gives null; otherwise the config's area
     * code is put in front of the number. Without it, the stored number is returned as is, even
     * when blank.
     */
    fun getFullPhoneNumber(includeCountryCode: Boolean) : String? {
        if (includeCountryCode) {
            val phoneNumber = introspectResponse?.phoneNumber
            if(phoneNumber.isNullOrBlank()) return null
            return "${initConfig?.countryPhoneAreaCode}${introspectResponse?.phoneNumber}"
        } else {
            return introspectResponse?.phoneNumber
        }
    }

    /**
     * Returns null until a config has arrived. The android value is used only when the Play
     * services check returns SUCCESS; any other result picks the second field.
     */
    fun getSoftUpdateVersion() : Int? {
        val config = initConfig ?: return null
        val context = BaseApplication.getContext()
        // SUCCESS: Google services are usable on this device
        return if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == ConnectionResult.SUCCESS) {
            config.androidSoftUpdateVersion
        } else {
            config.huaweiSoftUpdateVersion
        }
    }

    /**
     * A null flag counts as disabled. If the flag is true and the pilot list is empty, every user
     * sees the tab. With a list such as ["5551234"], the tab shows only to a logged-in user whose
     * number, without the country code, matches an entry exactly.
     */
    fun isG2mTabVisible () : Boolean {
        val config = initConfig ?: return false
        val g2mTabEnabled = config.isG2mTabEnabled ?: false
        return g2mTabEnabled &&
                (( pilotTestUsers.isEmpty())
                        || (LoginManager.getInstance().isLoggedIn
                        && getFullPhoneNumber(false)?.let { pilotTestUsers.contains(it) } == true ))
    }

    fun fetchInitConfig() {
        val request = GetInitConfigRequest()
        // Turns off the automatic server error message for this startup request.
        request.showAutoServerErrorMessageAllowed = false
        sendRequest(request, false)
    }

    companion object {
        @JvmField
        val introspectReceivedEvent = EventBus.nextEventId()
        const val DEFAULT_VALUE = 0

        @JvmField
        var instanceOrNull: InitConfigManager? = null

        /** The init-config holder (made on first use); callers also know it as AppConfig/ConfigManager. */
        val instance: InitConfigManager
            @JvmName("instance") get() = InstanceHolder.getInstance()

        @JvmStatic
        fun getInstance(): InitConfigManager = InstanceHolder.getInstance()
    }

    object InstanceHolder {

        fun getInstance(): InitConfigManager {
            // let with an empty block yields Unit when an instance exists, so the run block
            // executes only when the reference is null, creating a manager with empty lists.
            instanceOrNull?.let {  } ?: run {
                AppLogger.getInstance().debug("InitConfigManager newInstance")
                instanceOrNull = InitConfigManager()
                instanceOrNull?.hotProductIds = listOf()
                instanceOrNull?.pilotTestUsers = listOf()
            }
            return instanceOrNull!!
        }
    }
}
