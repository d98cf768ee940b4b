// Stand-in for the Telnenix SDK's settings cache (the vendor SDK is not served): held in memory.
package com.telnenix.sdk.data.cache

object Prefs {
    var geofenceEnabled: Boolean = false
}
