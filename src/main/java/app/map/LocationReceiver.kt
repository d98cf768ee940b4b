/*
 * Applies each location fix to its LocationMapView. A pending move-to-my-location request is
 * consumed first and wins over follow mode, which moves the camera only while the map is
 * untouched. The callback and onLocationReceived then receive every fix.
 */
package app.map

import app.location.LatLng2
import app.location.LocationManager2

class LocationReceiver(private val owner: LocationMapView<*>) : LocationManager2.LocationListener() {
    override fun onLocationReceive(latLng: LatLng2) {
        with(owner) {
            when {
                mIsMoveToMyLocationRequested -> {
                    mIsMoveToMyLocationRequested = false
                    moveCamera(latLng, 17f, true)
                }

                mIsFollowMyLocationEnabled && !mIsTouchingToMap -> {
                    moveCamera(latLng, 17f, true)
                }
            }

            mCallback?.onLocationChanged(latLng)
            onLocationReceived(latLng)
        }
    }
}
