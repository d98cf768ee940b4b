/*
 * Moves the overlay's end marker along a straight latitude/longitude line. Each frame's fraction f
 * gives start + (end - start) * f, so going from latitude 10 to 20 at f = 0.25 puts the marker at
 * 12.5, and lastPosition follows it.
 */
package app.map

import android.animation.ValueAnimator
import app.location.LatLng2

class LatLngAnimationListener(
    private val start: LatLng2,
    private val end: LatLng2,
    private val marker: DestinationOverlay
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(anim: ValueAnimator) {
        val fraction = anim.animatedValue as Float

        val interpolatedLat = start.latitude + (end.latitude - start.latitude) * fraction
        val interpolatedLng = start.longitude + (end.longitude - start.longitude) * fraction

        val interpolatedPosition = LatLng2(interpolatedLat, interpolatedLng)

        with(marker) {
            mapDelegate?.updateMarkerPosition(endMarker, interpolatedPosition)
            lastPosition = interpolatedPosition
        }
    }
}
