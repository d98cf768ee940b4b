/*
 * Models one courier location event that Gson reads from JSON. Coordinates arrive as strings and
 * become a LatLng2 only when both parse as numbers.
 */
package courier

import app.location.LatLng2
import com.google.gson.annotations.SerializedName

data class CourierLiveLocation(
        @SerializedName("eventType") private val eventType: String? = null,
        @SerializedName("plateNumber") private val plateNumber: String? = null,
        @SerializedName("time") private val time: String? = null,
        @SerializedName("latitude") private val latitude: String? = null,
        @SerializedName("longitude") private val longitude: String? = null,
        @SerializedName("phoneNumber") private val phoneNumber: String? = null,
        @SerializedName("storeCodes") private val storeCodes: List<String>? = null,
        @SerializedName("status") private val status: String? = null) {

    fun isFulfillmentGpsCreated(): Boolean = this.eventType == "FULFILLMENT_GPS_CREATED"
    /**
     * A null status gives false rather than throwing, because Kotlin's nullable String equals
     * handles null.
     */
    fun isCompleted(): Boolean = this.status.equals("COMPLETED", ignoreCase = true)
    /**
     * Gives null if either coordinate is missing or not numeric, e.g. latitude "abc".
     */
    fun toLatLng(): LatLng2? = this.latitude?.toDoubleOrNull()?.let { lat -> this.longitude?.toDoubleOrNull()?.let { LatLng2(lat, it) } }
}
