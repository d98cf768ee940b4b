package com.mirovia.turkiye.models.account

import com.google.gson.annotations.SerializedName

/**
 * Answer of an account step that may need a 3D Secure page (url3d and its result pages).
 */
data class GeneralAccountResponseWith3D(
    @SerializedName("responseCode")
    val responseCode: String? = null,
    @SerializedName("description")
    val description: String = "",
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("url3d")
    val url3d: String? = null,
    @SerializedName("url3dSuccess")
    val url3dSuccess: String? = null,
    @SerializedName("url3dFail")
    val url3dFail: String? = null
)
