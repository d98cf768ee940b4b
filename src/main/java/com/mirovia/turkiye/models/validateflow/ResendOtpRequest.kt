package com.mirovia.turkiye.models.validateflow

import com.google.gson.annotations.SerializedName

/**
 * Asks for the one-time password of the current flow again.
 */
data class ResendOtpRequest(
    @SerializedName("merchantId")
    val merchantId: Long? = null,
    @SerializedName("token")
    val token: String? = null
)
