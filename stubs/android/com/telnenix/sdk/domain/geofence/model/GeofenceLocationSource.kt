// Stand-in for the Telnenix SDK's geofence location source (the vendor SDK is not served).
package com.telnenix.sdk.domain.geofence.model

enum class GeofenceLocationSource { LOCATION_UPDATE, GEOFENCE_TRANSITION }
