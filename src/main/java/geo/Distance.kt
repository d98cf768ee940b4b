package geo

import android.location.Location
import app.location.LatLng2

/** Great-circle distance between two positions, in metres. */
fun distance(from: LatLng2, to: LatLng2): Double {
    val result = FloatArray(1)
    Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
    return result[0].toDouble()
}
