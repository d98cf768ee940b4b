/*
 * Hosts a map whose implementation is chosen at inflation, either the Google or the Huawei
 * delegate, depending on which service the device reports as available. It adds the chosen
 * delegate as a child, registers itself as that delegate's callback, and forwards style,
 * permission, location and camera requests to it. Each forward does nothing when no delegate was
 * chosen.
 */
package app.map

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.RawRes
import androidx.core.view.isVisible
import app.location.LatLng2
import app.ui.base.BaseLayout
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import com.almedex.ceptesok.databinding.LayoutMapBinding

open class MapView : BaseLayout<LayoutMapBinding>, LocationMapView.Callback {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    /**
     * Null when neither service is available; each public forward below then does nothing.
     */
    var mapDelegate: app.map.LocationMapView<*>? = null
    /**
     * Read through the delegate on every access; null without a delegate or before the delegate's
     * map is ready.
     */
    val cameraPosition: LatLng2?
        get() = mapDelegate?.getCameraPosition()

    override fun onPreInflate() {
        // Google services are checked first, so a device with both gets the Google delegate.
        mapDelegate = if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            GoogleMapView(context)
        } else if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == com.huawei.hms.api.ConnectionResult.SUCCESS) {
            HuaweiMapView(context)
        } else {
            // Keeps whatever was already assigned, which is null unless it was set before
            // onPreInflate.
            mapDelegate
        }

        // Neither map service may be available on the device
        mapDelegate?.let { addView(it, 0) }
    }

    /**
     * Final, so subclasses cannot skip the registration; they react instead by overriding
     * onMoveStarted, onMoveFinished or onMarkerAdded, which are empty here.
     */
    final override fun onSetupViews() {
        mapDelegate?.setCallback(this)
    }

    /**
     * Final and empty, so location updates from the delegate stop here.
     */
    final override fun onLocationChanged(latLng: LatLng2) {}

    fun setCheckPermissionAtInitializeEnabled(enabled: Boolean) {
        mapDelegate?.setCheckPermissionAtInitializeEnabled(enabled)
    }

    fun setDragEnable(enable: Boolean) {
        // The layer is visible exactly when dragging is disabled.
        binding.flDisableLayer.isVisible = !enable
    }

    fun setMapStyle(@RawRes styleResId: Int) {
        mapDelegate?.setMapStyle(styleResId)
    }

    fun setMoveToMyLocationAtInitializeEnabled(enabled: Boolean) {
        mapDelegate?.setMoveToMyLocationAtInitializeEnabled(enabled)
    }

    fun moveToLocation(latLng: LatLng2, zoom: Float, animate: Boolean) {
        mapDelegate?.moveCamera(latLng, zoom, animate)
    }

    override fun onMoveStarted() {}

    override fun onMoveFinished() {}

    override fun onMarkerAdded(map: Any) {}
}
