package app.location

import java.util.concurrent.atomic.AtomicBoolean
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener as PlatformLocationListener
import android.location.LocationManager
import android.os.Looper
import app.core.BaseApplication
import app.permission.BaseManager
import app.permission.PermissionManager

/**
 * The device's position for the pages: the last known fix, or one fresh fix on request, passed to
 * the listener. Only used while a location permission is granted; it never asks for one itself.
 */
class LocationManager2 : BaseManager() {

    /** Hears each fix; onLocationReceive hands it on to onLocationReceived by default. */
    open class LocationListener {
        open fun onLocationReceive(latLng: LatLng2) {
            onLocationReceived()
        }

        open fun onLocationReceived() {}
    }

    private var listener: LocationListener? = null
    var receivedOnce = AtomicBoolean(false)
    private var lastLatLng: LatLng2? = null

    private val platformListener = PlatformLocationListener { location -> deliver(location) }

    private val systemManager: LocationManager
        get() = BaseApplication.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    // Whether the location permission dialog is currently shown for this manager.
    var permissionDialogShown = false
    lateinit var permissionManager: PermissionManager

    fun stopLocationUpdates() {
        systemManager.removeUpdates(platformListener)
    }

    fun setListener(listener: LocationListener?) {
        this.listener = listener
    }

    /**
     * The last position known to this manager or the device; with requestIfMissing a fresh fix is
     * asked for when there is none yet.
     */
    fun getLastLatLng(requestIfMissing: Boolean): LatLng2? {
        lastLatLng?.let { return it }
        lastKnownLocation()?.let { return LatLng2(it.latitude, it.longitude).also { latLng -> lastLatLng = latLng } }
        if (requestIfMissing) requestLocationOnce(false)
        return null
    }

    /** Asks for one fix; the known last fix, if any, is delivered at once. */
    @SuppressLint("MissingPermission")
    fun requestLocationOnce(forceFresh: Boolean) {
        if (!hasLocationPermission()) return
        if (!forceFresh) lastKnownLocation()?.let { deliver(it) }
        val provider = bestProvider() ?: return
        @Suppress("DEPRECATION")
        systemManager.requestSingleUpdate(provider, platformListener, Looper.getMainLooper())
    }

    override fun onDestroyed() {
        super.onDestroyed()
        systemManager.removeUpdates(platformListener)
        listener = null
    }

    private fun deliver(location: Location) {
        val latLng = LatLng2(location.latitude, location.longitude)
        lastLatLng = latLng
        listener?.onLocationReceive(latLng)
    }

    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): Location? {
        if (!hasLocationPermission()) return null
        return systemManager.getProviders(true).mapNotNull { systemManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
    }

    private fun bestProvider(): String? {
        val enabled = systemManager.getProviders(true)
        return listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)
            .firstOrNull { it in enabled }
    }

    private fun hasLocationPermission(): Boolean {
        val context = BaseApplication.context
        return PermissionManager.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
            PermissionManager.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
