package com.mirovia.turkiye.models.validateflow

import com.google.gson.annotations.SerializedName

/**
 * Answer of an OTP verification; it may lead to a 3D Secure page.
 */
data class VerifyResponse(
    @SerializedName("responseCode")
    val responseCode: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("url3d")
    val url3d: String? = null,
    @SerializedName("url3dSuccess")
    val url3dSuccess: String? = null,
    @SerializedName("url3dFail")
    val url3dFail: String? = null
)
