/*
 * Gson payload for creating a delivery address, where each JSON key matches its Kotlin property
 * name.
 */
package g2m.model.entity

import com.google.gson.annotations.SerializedName

/**
 * addressType is DELIVERY unless the caller passes another value or an explicit null, and every
 * other field defaults to null.
 */
data class G2MDeliveryAddressCreateDto(
    @SerializedName("addressType") val addressType: String? = "DELIVERY",
    @SerializedName("cityCode") val cityCode: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("district") val district: String? = null,
    @SerializedName("neighborhood") val neighborhood: String? = null,
    @SerializedName("addressDetail") val addressDetail: String? = null,
    @SerializedName("postCode") val postCode: String? = null,
    @SerializedName("buyerPhoneNumber") val buyerPhoneNumber: String? = null
)
