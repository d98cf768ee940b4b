package com.mirovia.turkiye.models.payment

import com.google.gson.annotations.SerializedName

/**
 * Answer of a payment; a 3D Secure payment carries url3d and its result pages.
 */
data class PaymentResponse(
    @SerializedName("responseCode")
    val responseCode: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("token")
    val token: String = "",
    @SerializedName("orderNo")
    val orderNo: String? = null,
    @SerializedName("url3d")
    val url3d: String? = null,
    @SerializedName("url3dSuccess")
    val url3dSuccess: String? = null,
    @SerializedName("url3dFail")
    val url3dFail: String? = null
)
