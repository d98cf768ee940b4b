/*
 * Routes API traffic for a page: requests go through a shared ApiManager, and one inner listener
 * registered on that manager passes each send and response event on to the application, the
 * BaseManager instances, the hosting activity and the page's own listeners. sendRequest answers
 * from cache when it can. Otherwise it checks for a network before handing the request to the
 * manager, or reports NO_CONNECTION. mActiveRequestsForProgress tracks requests sent with
 * progress: the dialog shows when the first is added and hides when a response or cancelRequest
 * removes the last. onCreated must run before the request and listener methods, since it fills
 * every lateinit field.
 */
package app.actions

import androidx.viewbinding.ViewBinding
import app.api2.ApiRequest
import app.api2.BaseResponse
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import app.api2.ApiEndpoint
import app.api2.ApiListener
import app.api2.ApiManager
import app.api2.ApiSource
import app.api2.ErrorType
import app.api2.FetchPolicy
import app.core.BaseApplication
import app.permission.BaseManager

abstract class ApiFragment<T : ViewBinding> : BasePage<T>() {

    private lateinit var mApiManager: ApiManager
    /**
     * Page-level listeners get events through ActivityApiListener, not by registering on the
     * manager directly.
     */
    internal lateinit var mApiListeners: MutableList<app.api2.ApiListener>
    /**
     * Holds one entry per in-flight request that asked for progress, so an endpoint sent twice
     * appears twice. Example: sending A and B with progress shows the dialog once and leaves [A,
     * B]. A's response leaves [B] and the dialog stays up; B's response empties the list and hides
     * the dialog.
     */
    internal lateinit var mActiveRequestsForProgress: MutableList<ApiEndpoint>
    /**
     * This is the single listener this page registers on the manager; onDestroyed unregisters it.
     */
    private lateinit var mInternalApiListener: ActivityApiListener

    fun addApiListener(listener: app.api2.ApiListener) {
        mApiListeners.add(listener)
    }

    /**
     * The steps run in order: record the progress flag, update progress bookkeeping, notify the
     * manager's listeners (which include this page's ActivityApiListener), then serve from cache
     * or network.
     */
    open fun sendRequest(request: ApiRequest, showProgress: Boolean) {
        request.setShowProgressAllowed(showProgress)
        if (showProgress) {
            // The dialog is shown only for the first progress request, so concurrent requests
            // share one dialog.
            if (mActiveRequestsForProgress.isNullOrEmpty()) {
                showProgressDialog()
            }
            mActiveRequestsForProgress.add(request.apiEndpoint)
        }
        mApiManager.listeners.forEach { listener ->
            listener.onApiRequestSend(request.apiEndpoint, request)
        }
        // A cache hit is logged and delivered through the manager's normal response path, so
        // listeners see it like a network response and no connectivity check runs.
        val cachedResponse = mApiManager.getCachedResponse(request, FetchPolicy.BRING_IMMEDIATELY)
        if (cachedResponse != null) {
            mApiManager.logRequest(request)
            mApiManager.deliverResponse(request.apiEndpoint, request, cachedResponse)
        } else {
            // Any missing piece falls through to the NO_CONNECTION failure below: no context, no
            // active network, no capabilities, or none of the listed transports.
            val context: Context? = mApiManager.context
            if (context != null) {
                val systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                val connectivityManager = systemService as ConnectivityManager
                val target = connectivityManager.activeNetwork
                if (target != null) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(target)
                    if (networkCapabilities != null) {
                        // Cellular, Wi-Fi, Bluetooth, Ethernet and VPN all count as connected, and all
                        // three branches act the same way.
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_CELLULAR
                            )
                        ) {
                            // A usable network clears the manager's queued retry requests before
                            // sending, and this method does not resend them.
                            mApiManager.retryRequests.clear()
                            mApiManager.sendRequest(request)
                            return
                        }
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || networkCapabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_VPN
                            )
                        ) {
                            mApiManager.retryRequests.clear()
                            mApiManager.sendRequest(request)
                            return
                        }
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                            mApiManager.retryRequests.clear()
                            mApiManager.sendRequest(request)
                            return
                        }
                    }
                }
            }
            // The failure is reported with ApiSource.Unknown and a null last argument, and on this
            // path the request is not passed to mApiManager.sendRequest.
            mApiManager.handleRequestFailure(
                request.apiEndpoint,
                request,
                ApiSource.Unknown,
                ErrorType.NO_CONNECTION,
                null
            )
        }
    }

    /**
     * Subclasses can override this to change how automatic server messages appear. The default
     * shows a long Toast and, when allowed, triggers a back press.
     */
    open fun onShowAutoMessageForResponse(response: BaseResponse, message: String, goBackAllowed: Boolean) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        if (goBackAllowed) {
            triggerBackPress(true)
        }
    }

    /**
     * Resends each request queued in the manager's retryRequests, then empties that same list.
     */
    open fun sendFailedRequests() {
        val currentRetryRequests = mApiManager.retryRequests
        currentRetryRequests.forEach { failedRequest ->
            mApiManager.sendRequest(failedRequest)
        }
        currentRetryRequests.clear()
    }

    fun removeApiListener(listener: app.api2.ApiListener) {
        mApiListeners.remove(listener)
    }

    /**
     * Removes one occurrence of the endpoint from the progress list, but every pending request
     * with that endpoint from the manager. Example: two progress requests to E leave [E, E]; one
     * cancelRequest(E) leaves [E], so the dialog stays up.
     */
    fun cancelRequest(endpoint: ApiEndpoint) {
        mActiveRequestsForProgress.remove(endpoint)
        // Dialog handling is skipped once the page is destroyed.
        if (!isDestroyed) {
            if (mActiveRequestsForProgress.isNullOrEmpty()) {
                hideProgressDialog()
            }
        }
        // The pending list is replaced with a filtered ArrayList copy rather than edited in place.
        mApiManager.pendingRequests = (
            mApiManager.pendingRequests.filterTo(ArrayList()) { it.apiEndpoint != endpoint }
        )
        mApiManager.volleyManager.cancelAllRequests(endpoint)
        mApiManager.graphQlManager.cancelAllRequests(endpoint)
    }

    /**
     * Writes null to preferences for each key currently in the memory cache, then empties memory,
     * so only keys present in memory are cleared from preferences.
     */
    fun clearApiCache() {
        val cache = mApiManager.cache
        val memoryCache = cache.memoryCache
        for ((key, _) in memoryCache) {
            cache.writeToPreferences(key.toString(), null)
        }
        memoryCache.clear()
    }

    /**
     * Unlike cancelRequest, this drops every pending request and hides the dialog without checking
     * isDestroyed.
     */
    fun cancelAllRequests() {
        mApiManager.pendingRequests.clear()
        mApiManager.volleyManager.cancelRequests()
        mApiManager.graphQlManager.cancelAllRequests()
        hideProgressDialog()
        mActiveRequestsForProgress.clear()
    }

    /**
     * Counts the manager's pending requests, which can differ from the progress list.
     */
    fun getActiveRequestCount(): Int {
        return mApiManager.pendingRequests.size
    }

    fun isRequestActive(apiEndpoint: ApiEndpoint): Boolean {
        return mApiManager.pendingRequests.any { it.apiEndpoint == apiEndpoint }
    }

    /**
     * The lists must exist before the listener is registered, because its callbacks read them.
     */
    override fun onCreated() {
        super.onCreated()
        mInternalApiListener = ActivityApiListener(activity)
        mActiveRequestsForProgress = ArrayList()
        mApiListeners = ArrayList()
        mApiManager = ApiManager.Provider.getInstance(context)
        mApiManager.listeners.add(mInternalApiListener)
    }

    /**
     * Clearing activity makes any later callback return at the activity null check.
     */
    override fun onDestroyed() {
        super.onDestroyed()
        mInternalApiListener.activity = null
        mApiManager.listeners.remove(mInternalApiListener)
    }

    /**
     * On success, the server message is shown; on error, the context-resolved error message is
     * shown. Each is shown only when the request allows it and the text isn't null or blank. In
     * both cases isAutoGoBackAllowedWhenErrorReceived decides the back press.
     */
    internal fun handleAutoMessage(response: BaseResponse) {
        val request: ApiRequest = response.request
        if (response.isSuccess) {
            if (request.isShowAutoServerSuccessMessageAllowed) {
                val serverErrorMessage = response.serverErrorMessage
                if (serverErrorMessage != null && !serverErrorMessage.isBlank()) {
                    onShowAutoMessageForResponse(
                        response,
                        serverErrorMessage,
                        request.isAutoGoBackAllowedWhenErrorReceived
                    )
                }
            }
        } else {
            if (response.isError && request.isShowAutoServerErrorMessageAllowed) {
                val message = response.getErrorMessage(context)
                if (message != null && !message.isBlank()) {
                    onShowAutoMessageForResponse(
                        response,
                        message,
                        request.isAutoGoBackAllowedWhenErrorReceived
                    )
                }
            }
        }
    }

    /**
     * Dispatches manager events for this page. When the activity is the current one, the
     * application and BaseManager instances hear first. The request's receiver then picks the
     * target: null means the activity and all page listeners, the activity means only it, and
     * anything else means only the matching page listener. Lists are copied before iterating, so
     * callbacks may add or remove listeners.
     */
    inner class ActivityApiListener(activity: BaseActivity<*>) : ApiListener {
        var activity: BaseActivity<*>? = activity

        override fun onApiRequestSend(endpoint: ApiEndpoint, baseRequest: ApiRequest) {
            if (!isFinishing) {
                val activityBase = activity ?: return
                val receiver = baseRequest.receiver
                if (activityBase == getCurrentActivity()) {
                    (getApplication() as BaseApplication).onApiRequestSend(endpoint, baseRequest)
                    if (receiver == null) {
                        for (baseManager in BaseManager.allManagers) {
                            baseManager.onApiRequestSend(endpoint, baseRequest)
                        }
                    }
                }
                if (receiver == null) {
                    activityBase.onApiRequestSend(endpoint, baseRequest)
                    for (apiListener in mApiListeners.toList()) {
                        apiListener.onApiRequestSend(endpoint, baseRequest)
                    }
                } else if (receiver == activityBase) {
                    activityBase.onApiRequestSend(endpoint, baseRequest)
                } else {
                    for (iteration in mApiListeners.toList()) {
                        if (receiver == iteration) {
                            iteration.onApiRequestSend(endpoint, baseRequest)
                        }
                    }
                }
            }
        }

        /**
         * Every forwarded call passes baseResponse.isSuccess; the success argument is not read.
         */
        override fun onApiResponseReceive(
            endpoint: ApiEndpoint,
            baseResponse: BaseResponse,
            success: Boolean
        ) {
            if (!isFinishing) {
                val activityBase = activity ?: return
                val receiver = baseResponse.request.receiver
                // Progress bookkeeping runs for every response, whether or not the activity is
                // current.
                if (mActiveRequestsForProgress.contains(endpoint)) {
                    mActiveRequestsForProgress.remove(endpoint)
                    if (!isDestroyed && mActiveRequestsForProgress.isNullOrEmpty()) {
                        hideProgressDialog()
                    }
                }
                if (activityBase == getCurrentActivity()) {
                    // Auto messages go through the activity's handleAutoMessage, not this page's.
                    activityBase.handleAutoMessage(baseResponse)
                    (getApplication() as BaseApplication).onApiResponseReceive(
                        endpoint,
                        baseResponse,
                        baseResponse.isSuccess
                    )
                    // An AUTH_FAILURE response goes to every BaseManager even when a receiver is
                    // set; otherwise a set receiver limits it to the matching manager.
                    if (receiver != null && baseResponse.apiErrorType != ErrorType.AUTH_FAILURE) {
                        for (baseManager in BaseManager.allManagers.toList()) {
                            if (receiver == baseManager) {
                                baseManager.onApiResponseReceive(
                                    endpoint,
                                    baseResponse,
                                    baseResponse.isSuccess
                                )
                            }
                        }
                    } else {
                        for (baseManager in BaseManager.allManagers.toList()) {
                            baseManager.onApiResponseReceive(
                                endpoint,
                                baseResponse,
                                baseResponse.isSuccess
                            )
                        }
                    }
                }
                // The same AUTH_FAILURE rule applies here. If the receiver is page listener L, an
                // auth failure still reaches the activity and every page listener, not only L.
                if (receiver == null || baseResponse.apiErrorType == ErrorType.AUTH_FAILURE) {
                    activityBase.onApiResponseReceive(
                        endpoint,
                        baseResponse,
                        baseResponse.isSuccess
                    )
                    for (next in mApiListeners.toList()) {
                        next.onApiResponseReceive(endpoint, baseResponse, baseResponse.isSuccess)
                    }
                } else if (receiver == activityBase) {
                    activityBase.onApiResponseReceive(
                        endpoint,
                        baseResponse,
                        baseResponse.isSuccess
                    )
                } else {
                    for (iteration in mApiListeners.toList()) {
                        if (receiver == iteration) {
                            iteration.onApiResponseReceive(
                                endpoint,
                                baseResponse,
                                baseResponse.isSuccess
                            )
                        }
                    }
                }
            }
        }
    }
}
