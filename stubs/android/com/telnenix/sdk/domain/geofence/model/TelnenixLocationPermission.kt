// Stand-in for the Telnenix SDK's location-permission level (the vendor SDK is not served).
package com.telnenix.sdk.domain.geofence.model

enum class TelnenixLocationPermission { ALWAYS, APP_OPEN, NONE }
