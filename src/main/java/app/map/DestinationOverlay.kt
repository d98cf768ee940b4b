/*
 * Map view that shows a destination marker, an origin marker that glides between position updates,
 * and a route between the two. setDestination and onMarkerAdded each add the destination marker
 * only if none exists. Until onMarkerAdded sets mapReady, setDestination only stores the
 * destination. updateRoute either frames the route or, with no origin, centres on the destination,
 * and it stops once the first drag sets userHasPanned. moveMarkerTo and LatLngAnimationListener
 * share lastPosition, which the listener rewrites on every animation frame.
 */
package app.map

import android.animation.ValueAnimator
import com.almedex.ceptesok.R
import android.content.Context
import android.util.TypedValue
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import app.location.LatLng2
import kotlin.math.min

class DestinationOverlay(context: Context) : MapView(context) {
    override fun onPreInflate() {
        super.onPreInflate()
        setCheckPermissionAtInitializeEnabled(false)
        setMoveToMyLocationAtInitializeEnabled(false)
    }

    @JvmField var destination: LatLng2? = null
    var origin: LatLng2? = null
    var onUserPanned: (() -> Unit)? = null

    var mapReady = false
    var userHasPanned = false

    var startMarker: Any? = null
    var endMarker: Any? = null

    var lastPosition: LatLng2? = null
    var animator: ValueAnimator? = null

    fun setDestination(coordinate: LatLng2) {
        destination = coordinate

        if (!mapReady) {
            return
        }

        // The 50 dp marker size is converted to pixels and rounded by adding 0.5 before
        // truncating. At density 2.0 this gives 50 * 2 + 0.5 = 100.5, which becomes 100.
        if (startMarker == null) {
            startMarker = mapDelegate?.addMarker(
                coordinate, R.drawable.destination_marker,
                (TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    50f,
                    resources.displayMetrics
                ) + 0.5f).toInt()
            )
        }
        updateRoute(false)
    }

    fun updateRoute(animate: Boolean) {
        if (userHasPanned) {
            return
        }

        val dest = destination ?: return
        val org = origin ?: run {
            moveToLocation(dest, 15f, animate)
            return
        }

        // Padding is 22% of the smaller view side, rounded, and a side below 1 px counts as 1. A
        // 1080 x 1920 view gets 1080 * 0.22 + 0.5 = 238.1, so 238, while an unmeasured view gets
        // 0.
        mapDelegate?.drawRoute(
            ((min(width, height).takeIf { it >= 1 } ?: 1) * 0.22f + 0.5f).toInt(),
            listOf(dest, org)
        )
    }

    fun moveMarkerTo(latLng: LatLng2) {
        val lastPos = lastPosition
        if (endMarker == null || lastPos == null) {
            endMarker = mapDelegate?.addMarker(
                latLng, R.drawable.origin_marker,
                (TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    50f,
                    resources.displayMetrics
                ) + 0.5f).toInt()
            )
            lastPosition = latLng
            return
        }

        // Cancelling happens before the equality check, so an update to the same point still stops
        // a running glide wherever it currently is.
        animator?.cancel()

        if (lastPos.latitude == latLng.latitude && lastPos.longitude == latLng.longitude) {
            return
        }

        val valueAnimator = ValueAnimator().apply {
            duration = 1000
            setFloatValues(0f, 1f)
            interpolator = LinearInterpolator()
            addUpdateListener(LatLngAnimationListener(lastPos, latLng, this@DestinationOverlay))
        }
        valueAnimator.start()
        animator = valueAnimator
    }

    override fun onMarkerAdded(map: Any) {
        mapReady = true
        // This picks up a destination that was set before the map was ready, in which case
        // setDestination returned early.
        destination?.let {
            if (startMarker == null) {
                startMarker = mapDelegate?.addMarker(
                    it, R.drawable.destination_marker,
                    (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        50f,
                        resources.displayMetrics
                    ) + 0.5f).toInt()
                )
            }
        }

        origin?.let {
            moveMarkerTo(it)
        }
        updateRoute(false)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Only the first drag is reported. userHasPanned is not cleared here, so updateRoute does
        // nothing from then on.
        if (event != null && event.actionMasked == MotionEvent.ACTION_MOVE && !userHasPanned) {
            userHasPanned = true
            onUserPanned?.invoke()
        }
        return super.dispatchTouchEvent(event)
    }
}
