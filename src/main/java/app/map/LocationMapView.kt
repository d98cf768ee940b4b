/*
 * Abstract map layout that owns a LocationManager2 and leaves marker, route and camera drawing to
 * subclasses. onBindingCreated creates and registers the manager with a LocationReceiver listener.
 * onStart asks for one location only when the permission-check flag is on. The receiver reads the
 * m-prefixed flags kept here: a pending move-to-my-location request, follow mode, and whether a
 * finger is on the map. Touch handling keeps mIsTouchingToMap true until 750 ms after the last up
 * or cancel, so follow mode does not move the camera under the user's finger.
 */
package app.map

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import androidx.viewbinding.ViewBinding
import app.checkout.FirebaseLogger
import app.location.LatLng2
import app.location.LocationManager2
import app.permission.BaseManager
import app.ui.base.BaseLayout
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("MissingPermission")
abstract class LocationMapView<T : ViewBinding>(context: Context) : BaseLayout<T>(context) {
    abstract interface Callback {
        fun onMoveStarted()
        fun onMoveFinished()
        fun onMarkerAdded(marker: Any)
        fun onLocationChanged(latLng: LatLng2)
    }

    fun moveCamera(latLng: LatLng2, zoom: Float, animate: Boolean) {
        // Any explicit move clears the pending location-driven moves, so a fix that arrives later
        // does not pull the camera away.
        mIsMoveToMyLocationRequested = false
        mIsMoveToMyLocationAtInitializeEnabled = false
        if (animate) {
            animateTo(latLng, zoom)
            return
        }
        moveToPosition(latLng, zoom)
    }

    fun moveToMyLocation(animate: Boolean) {
        val lastLatLng = mLocationManager.getLastLatLng(false)
        if (lastLatLng == null) {
            // Without a cached fix, this flag tells LocationReceiver to animate to the first fix
            // that arrives, at zoom 17.
            mIsMoveToMyLocationRequested = true
            mLocationManager.requestLocationOnce(animate)
        } else {
            moveCamera(lastLatLng, 17f, animate)
        }
    }

    open fun onLocationReceived(latLng: LatLng2) {
    }

    // Passed as a function reference so that a pending call can be found and cancelled again.
    private fun triggerTouchUp() {
        mIsTouchingToMap = false
    }

    final override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        val action = event?.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                MainThreadHandler.cancel(::triggerTouchUp)
                mIsTouchingToMap = true
                return super.dispatchTouchEvent(event)
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // A new down or move within 750 ms cancels this pending reset, so the map stays
                // marked as touched across quick successive gestures.
                MainThreadHandler.postDelayed(::triggerTouchUp, 750L)
                return super.dispatchTouchEvent(event)
            }

            MotionEvent.ACTION_MOVE -> {
                MainThreadHandler.cancel(::triggerTouchUp)
                return super.dispatchTouchEvent(event)
            }
            else -> return super.dispatchTouchEvent(event)
        }
    }

    final override fun onBindingCreated() {
        mLocationManager = LocationManager2().apply {
            alive = true
            FirebaseLogger.getInstance().log("Manager log: ${LocationManager2::class.java.simpleName} created by ${this@LocationMapView::class.java.simpleName}")
            host = this@LocationMapView
            // The manager is added to BaseManager.allManagers only if it is absent, so it is never
            // listed twice.
            if (this !in BaseManager.allManagers) BaseManager.allManagers.add(this)
            initialize()
            // This is assigned after initialize(), so receivedOnce starts unset whatever
            // initialize() left in it.
            receivedOnce = AtomicBoolean(false)
            setListener(LocationReceiver(this@LocationMapView))
        }
    }

    final override fun onStart() {
        if (mIsCheckPermissionAtInitializeEnabled) {
            mLocationManager.requestLocationOnce(false)
        }
    }

    abstract fun updateMarkerPosition(marker: Any?, latLng: LatLng2)
    abstract fun setMapStyle(style: Int?)
    abstract fun animateTo(latLng: LatLng2, zoom: Float)
    abstract fun moveToPosition(latLng: LatLng2, zoom: Float)
    abstract fun clearOverlays()
    abstract fun addMarker(latLng: LatLng2, icon: Int, size: Int): Any?
    abstract fun drawRoute(padding: Int, points: List<LatLng2>)
    abstract fun getCameraPosition(): LatLng2?

    var mIsMoveToMyLocationRequested: Boolean = false
    var mIsMoveToMyLocationAtInitializeEnabled: Boolean = false
    var mIsCheckPermissionAtInitializeEnabled: Boolean = false
    var mIsFollowMyLocationEnabled: Boolean = false
    var mIsTouchingToMap: Boolean = false

    var mCallback: LocationMapView.Callback? = null
    private lateinit var mLocationManager: LocationManager2

    fun setCallback(callback: LocationMapView.Callback) {
        mCallback = callback
    }

    fun setCheckPermissionAtInitializeEnabled(enabled: Boolean) {
        mIsCheckPermissionAtInitializeEnabled = enabled
    }

    fun setMoveToMyLocationAtInitializeEnabled(enabled: Boolean) {
        mIsMoveToMyLocationAtInitializeEnabled = enabled
    }
}
