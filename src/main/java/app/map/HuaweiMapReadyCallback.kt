package app.map

import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback

/** Takes the ready Huawei map into [view]: camera-idle and gesture listeners, first move to the user. */
class HuaweiMapReadyCallback(private val view: HuaweiMapView) : OnMapReadyCallback {
    override fun onMapReady(map: HuaweiMap) {
        view.huaweiMap = map
        map.setOnCameraIdleListener(view.cameraIdleListener)
        // A user's drag cancels the pending geocoding; the idle after it geocodes the new place.
        map.setOnCameraMoveStartedListener { reason ->
            if (reason == HuaweiMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                view.awaitingIdle = true
                view.mCallback?.onMoveFinished()
            }
        }
        if (view.mIsMoveToMyLocationAtInitializeEnabled) view.moveToMyLocation(false)
    }
}
