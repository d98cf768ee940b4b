package app.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/** Takes the ready Google map into [view]: style, camera-idle and gesture listeners, first move to the user. */
class GoogleMapReadyCallback(private val view: GoogleMapView) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        view.map = map
        view.setMapStyle(view.mapStyleId)
        map.setOnCameraIdleListener(view.cameraIdleListener)
        // A user's drag cancels the pending geocoding; the idle after it geocodes the new place.
        map.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                view.awaitingIdle = true
                view.mCallback?.onMoveFinished()
            }
        }
        if (view.mIsMoveToMyLocationAtInitializeEnabled) view.moveToMyLocation(false)
    }
}
