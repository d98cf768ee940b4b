/*
 * Application subclass that, at process start, initializes the Telnenix and Adjust SDKs, registers
 * lifecycle trackers and puts device, session and platform headers on the shared ApiManager so
 * later requests carry them. It then sets default Firebase event parameters marking an app launch
 * where Huawei services are not reported available, until clearLaunchParameters removes them.
 * setAppType keeps the X-Service-Type header in step with the chosen service type and announces
 * each change on the EventBus under appTypeChangedEvent. The request and response hooks raise and
 * lower refreshingToken around a REFRESH_TOKEN call. getInstance and InstanceHolder read the
 * instance set in onCreate, so they must not be used before onCreate runs.
 */
package com.almedex.ceptesok

import android.os.Build
import android.os.Bundle
import app.api2.ApiEndpoint
import app.api2.ApiManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.telnenix.sdk.Telnenix
import com.telnenix.sdk.data.remote.api.DeviceConfigurationPreference
import com.telnenix.sdk.util.TelnenixLifecycleTracker
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability
import com.almedex.ceptesok.model.enum_.AppType
import app.config.AppConfig
import app.config.Environment
import app.core.BaseApplication
import app.permission.EventBus
import app.actions.BasePage.Ids
import app.logging.AppLogger
import app.api2.ApiRequest
import app.api2.BaseResponse
import app.repository.ActivityTracker
import app.repository.AnalyticsTracker
import app.repository.PreferencesStore
import app.util.AppUtils
import java.util.HashMap
import java.util.UUID

open class App : BaseApplication() {
    /**
     * appType is assigned directly here, so none of setAppType's header changes or event dispatch
     * happen during this reset.
     */
    override fun initialize() {
        featureFlags = HashMap()
        appType = AppType.NONE
        refreshingToken = false
        initialized = false
        launchParametersCleared = false
    }

    /**
     * True from sending a REFRESH_TOKEN request until its response arrives, whether or not it
     * succeeded; set by the two API hooks below.
     */
    var refreshingToken: Boolean = false
    var initialized: Boolean = false
    /**
     * Once true, onCreate skips setting the launch parameters.
     */
    var launchParametersCleared: Boolean = false

    var appType: AppType = AppType.NONE
        private set
    var featureFlags: HashMap<String?, Boolean?> = HashMap<String?, Boolean?>()

    /** Dialogs whose close button was used, by key "<dialog>/<app type>", for this process. */
    val closeButtonStates = HashMap<String, Boolean>()

    /**
     * Returns null when nothing was recorded for the key, which callers can tell apart from a
     * stored false.
     */
    fun getCloseButtonState(key: String): Boolean? = closeButtonStates[key]

    /**
     * Clears the default Firebase event parameters that onCreate set, using the same Huawei check.
     * A failure is only printed, and launchParametersCleared is already true by then.
     */
    fun clearLaunchParameters() {
        launchParametersCleared = true
        val tracker = AnalyticsTracker.get()
        // Uses the same condition onCreate used to set the parameters, so on devices where HMS
        // reports SUCCESS this call only flips the flag.
        if (HuaweiApiAvailability.getInstance()
                .isHuaweiMobileServicesAvailable(BaseApplication.context) != ConnectionResult.SUCCESS
        ) {
            try {
                // Clear the launch parameters set at start-up
                tracker.mFirebaseAnalytics.setDefaultEventParameters(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * NONE removes both the service-type and store-id headers, while any other type only
     * overwrites X-Service-Type with its enum name and leaves X-Store-Id as it was. The event is
     * dispatched in both cases, even when the type is unchanged.
     */
    fun setAppType(appType: AppType) {
        this.appType = appType

        if (appType == AppType.NONE) {
            ApiManager.Provider.getInstance(BaseApplication.context).removeHeader("X-Service-Type")
            ApiManager.Provider.getInstance(BaseApplication.context).removeHeader("X-Store-Id")
        } else {
            ApiManager.Provider.getInstance(BaseApplication.context)
                .putHeader("X-Service-Type", appType.name)
        }

        // Notify other parts of the app that the service type has changed
        EventBus.dispatch(appTypeChangedEvent, EventBus.ReceiveType.IMMEDIATELY)
    }

    override fun onApiRequestSend(endpoint: ApiEndpoint, baseRequest: ApiRequest) {
        super.onApiRequestSend(endpoint, baseRequest)

        if (endpoint == ApiEndpoint.REFRESH_TOKEN) {
            refreshingToken = true
        }
    }

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        if (endpoint == ApiEndpoint.REFRESH_TOKEN) {
            refreshingToken = false
        }
    }

    /**
     * Reads the same lateinit property as the companion, so it throws
     * UninitializedPropertyAccessException if used before onCreate.
     */
    object InstanceHolder {
        val instance: App
            get() = App.instance
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any SDK is initialized, so getInstance works for the rest of onCreate.
        instance = this

        registerActivityLifecycleCallbacks(TelnenixLifecycleTracker())

        // GMS takes priority when both services are present; Huawei is chosen whenever GMS is
        // missing, even if HMS is missing too.
        val deviceConfigPreference = if (AppUtils.isGmsAvailable(this)) {
            DeviceConfigurationPreference.Google
        } else {
            DeviceConfigurationPreference.Huawei
        }

        // Both arguments are chosen per environment: DEV, TEST and QA share one pair, while LOCAL
        // and PROD each get their own.
        Telnenix.init(
            this,
            when (AppConfig.defaultEnvironment) {
                Environment.LOCAL -> AppConfig.encodedBlobF
                Environment.DEV, Environment.TEST, Environment.QA -> AppConfig.encodedBlobD
                Environment.PROD -> AppConfig.encodedBlobE
            },
            when (AppConfig.defaultEnvironment) {
                Environment.LOCAL -> AppConfig.encodedBlobI
                Environment.DEV, Environment.TEST, Environment.QA -> AppConfig.encodedBlobG
                Environment.PROD -> AppConfig.encodedBlobH
            },
            deviceId = AppUtils.getDeviceId(),
            deviceConfigurationPreference = deviceConfigPreference,
        )
        Telnenix.setLogStatus(false)
        Telnenix.restartApplicationAfterPushClick(false)
        Telnenix.setDevelopmentStatus(false)

        val appToken = AppConfig.webClientId // Unique app token set by Adjust
        // Every environment other than PROD reports to the Adjust sandbox.
        val adjustEnvironment = if (AppConfig.defaultEnvironment != Environment.PROD) "sandbox"
        else "production"

        val config = AdjustConfig(
            this,
            appToken,
            adjustEnvironment
        )
        config.setLogLevel(LogLevel.WARN) // Log warnings and errors only

        Adjust.onCreate(config)
        registerActivityLifecycleCallbacks(ActivityTracker())

        ApiManager.Provider.getInstance(this)
            .putHeader("X-Ecommerce-Deviceid", AppUtils.getDeviceId())

        // The session id is two random UUIDs joined by a dash, created once per process, so it
        // changes on each cold start.
        ApiManager.Provider.getInstance(this).putHeader(
            "X-Ecommerce-Sid",
            java.util.UUID.randomUUID().toString() + "-" + java.util.UUID.randomUUID()
        )

        ApiManager.Provider.getInstance(this).putHeader("X-App-Version", "363")

        // A null build field becomes an empty header value, so the header is always set.
        ApiManager.Provider.getInstance(this).putHeader("X-Ecommerce-Device", Build.MANUFACTURER ?: "")
        ApiManager.Provider.getInstance(this).putHeader("X-Ecommerce-DeviceModel", Build.MODEL ?: "")
        ApiManager.Provider.getInstance(this).putHeader("X-Ecommerce-DeviceOs", AppUtils.getStoreName())
        ApiManager.Provider.getInstance(this)
            .putHeader("X-Ecommerce-DeviceOsVersion", Build.VERSION.RELEASE ?: "")
        ApiManager.Provider.getInstance(this).putHeader("X-Ecommerce-DeviceLanguage", "tr")
        ApiManager.Provider.getInstance(this).putHeader("Accept-Language", "tr")

        AppLogger.getInstance().setCustomKey("deviceId", AppUtils.getDeviceId())

        // GMS is checked first; if neither GMS nor HMS is available, no X-Platform header is sent.
        when {
            AppUtils.isGmsAvailable(BaseApplication.context) -> ApiManager.Provider.getInstance(this)
                .putHeader("X-Platform", "ANDROID")

            AppUtils.isHmsAvailable(BaseApplication.context) -> ApiManager.Provider.getInstance(this)
                .putHeader("X-Platform", "HUAWEI")
        }

        val fcmToken = PreferencesStore.Provider.getInstance(this)
            .getString("FCM_TOKEN")

        // Launch attribution is attached to every Firebase event until clearLaunchParameters clears it.
        // This happens only where Huawei services are unavailable.
        if (!launchParametersCleared) {
            val tracker = AnalyticsTracker.get()
            if (HuaweiApiAvailability.getInstance()
                    .isHuaweiMobileServicesAvailable(BaseApplication.context) != ConnectionResult.SUCCESS
            ) {
                try {
                    // These are attached as defaults to later events, not logged as an event of
                    // their own.
                    val bundle = Bundle()
                    bundle.putString("source", "app_launch")
                    bundle.putString("medium", "direct_open")
                    tracker.mFirebaseAnalytics.setDefaultEventParameters(bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        /**
         * ID under which service type changes are dispatched.
         */
        val appTypeChangedEvent: Int = Ids.nextEventId()

        /**
         * Written only in onCreate through the private setter; the JvmName makes Java callers see
         * the getter as instance().
         */
        lateinit var instance: App
            @JvmName("instance") get
            private set

        @JvmStatic
        fun getInstance(): App = instance
    }
}
