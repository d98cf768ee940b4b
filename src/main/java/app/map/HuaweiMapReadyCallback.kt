package app.map

import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback

/** Takes the ready Huawei map into [view]: camera-idle listener, first move to the user. */
class HuaweiMapReadyCallback(private val view: HuaweiMapView) : OnMapReadyCallback {
    override fun onMapReady(map: HuaweiMap) {
        view.huaweiMap = map
        map.setOnCameraIdleListener(view.cameraIdleListener)
        if (view.mIsMoveToMyLocationAtInitializeEnabled) view.moveToMyLocation(false)
    }
}
