package app.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/** Takes the ready Google map into [view]: style, camera-idle listener, first move to the user. */
class GoogleMapReadyCallback(private val view: GoogleMapView) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        view.map = map
        view.setMapStyle(view.mapStyleId)
        map.setOnCameraIdleListener(view.cameraIdleListener)
        if (view.mIsMoveToMyLocationAtInitializeEnabled) view.moveToMyLocation(false)
    }
}
