/*
 * Keeps address-search and reverse-geocoding results for map screens in one shared manager and
 * announces changes through event ids. onInit creates a location tracker and asks for a single
 * location. A reverseGeocode call sends a request, and onApiResponseReceive stores the reply and
 * sends events. Destroying MapActivity, a map refresh event or clearSearch clears the stored
 * results.
 */
package app.manager

import app.actions.BaseActivity
import app.permission.EventBus
import app.api2.ApiEndpoint
import app.location.LatLng2 as Coordinate
import app.location.LocationManager2 as LocationTracker
import app.api2.BaseResponse
import app.permission.BaseManager
import com.almedex.ceptesok.controller.activity.MapActivity
import com.almedex.ceptesok.model.request.GetReverseGeocodingRequest
import com.almedex.ceptesok.model.response.GetReverseGeocodingResponse
import com.almedex.ceptesok.model.response.PostMapSearchAddressResponse
import com.almedex.ceptesok.view.layout.map.CepteSokMapLayout

/**
 * To manage map search etc. throughout activities
 */
class MapAddressManager : BaseManager() {

    var searchResponse: PostMapSearchAddressResponse? = null
    var reverseGeocodingResponse: GetReverseGeocodingResponse? = null

    var locator: LocationTracker? = null

    override fun onInit() {
        // The location is requested once here, when the manager is initialised, not per screen.
        locator = LocationTracker()
        locator?.requestLocationOnce(false)
    }

    override fun onDestroyed() {
        instance = null
    }

    override fun onActivityDestroyed(activity: BaseActivity<*>) {
        // Only the destruction of a MapActivity clears both results and cancels all of this
        // manager's pending requests.
        if (activity is MapActivity) {
            searchResponse = null
            reverseGeocodingResponse = null
            cancelAllRequests()
        }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, response: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, response, success)
        if (endpoint == ApiEndpoint.POST_MAP_SEARCH_ADDRESS) {
            // A failed or wrongly typed reply sets searchResponse to null, but searchAddressEvent
            // still fires, so listeners must handle null. addressResultsEvent fires only when the
            // content is non-empty.
            searchResponse = if (success && response is PostMapSearchAddressResponse)
                response
            else null
            sendEvent(searchAddressEvent, EventBus.ReceiveType.IMMEDIATELY)
            if (searchResponse?.content?.isNotEmpty() == true) {
                sendImmediately(this, addressResultsEvent)
            }
        } else if (endpoint == ApiEndpoint.GET_MAP_REVERSE_GEOCODING) {

            if (success && response is GetReverseGeocodingResponse) {
                val geocodeResponse : GetReverseGeocodingResponse = response
                // Copies the coordinates from the originating request onto the reply, so listeners
                // can tell which point was resolved.
                response.lat = (response.request as GetReverseGeocodingRequest).lat
                response.lon = (response.request as GetReverseGeocodingRequest).lon
                reverseGeocodingResponse = geocodeResponse
                sendImmediately(this, reverseGeocodingEvent)
            } else {
                // A failure clears the stored result without sending any event.
                reverseGeocodingResponse = null
            }
        }
    }

    override fun onEventReceive(event: Int, vararg extras: Any?) {
        super.onEventReceive(event, *extras)
        // A map refresh drops the old reverse-geocoding result.
        if (event == CepteSokMapLayout.MAP_REFRESH_EVENT) {
            reverseGeocodingResponse = null
        }
    }

    fun clearSearch() {
        // The pending search is cancelled before clearing, so a late reply cannot fill
        // searchResponse again after clearEvent.
        cancelRequest(ApiEndpoint.POST_MAP_SEARCH_ADDRESS)
        searchResponse = null
        sendImmediately(this, clearEvent)
    }

    fun reverseGeocode(latLng: Coordinate) {
        val request = GetReverseGeocodingRequest().apply {
            lat = latLng.latitude
            lon = latLng.longitude
            receiver = this@MapAddressManager
        }

        sendRequest(request, true)
    }

    companion object {
        @JvmField
        val searchAddressEvent = EventBus.nextEventId()
        @JvmField
        val reverseGeocodingEvent = EventBus.nextEventId()
        @JvmField
        val addressResultsEvent = EventBus.nextEventId()
        @JvmField
        val clearEvent = EventBus.nextEventId()

        @JvmField
        var instance: MapAddressManager? = null

        fun getInstance(): MapAddressManager = InstanceHolder.getInstance()
    }

    object InstanceHolder {
        fun getInstance(): MapAddressManager {
            // Same create-when-null pattern as InitConfigManager; onDestroyed resets instance so a
            // later call builds a new manager.
            instance?.let {  } ?: run {
                instance = MapAddressManager()
            }
            return instance!!
        }
    }
}
