// Stand-in for the marketing SDK's geofence request handler (part of the com.telnenix SDK, not served
// anywhere): a location that the geofence job hands over is recorded as a device event of the SDK stand-in.
package geofence

import android.content.Context
import android.location.Location
import com.telnenix.sdk.Telnenix
import com.telnenix.sdk.domain.geofence.model.GeofenceLocationSource

object GeofenceRequests {
    fun handle(context: Context, location: Location, source: GeofenceLocationSource, requestId: String?) {
        Telnenix.sendDeviceEvent("geofence", mapOf(
            "latitude" to location.latitude, "longitude" to location.longitude,
            "source" to source.name, "requestId" to (requestId ?: "")))
    }
}
