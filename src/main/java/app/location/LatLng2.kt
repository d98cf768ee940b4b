package app.location

/** A map position in degrees, independent of the maps SDK in use. */
data class LatLng2(val latitude: Double, val longitude: Double)
