package com.mirovia.turkiye.models.validateflow

import com.google.gson.annotations.SerializedName

/**
 * Sends the one-time password typed by the user for the current flow.
 */
data class VerifyRequest(
    @SerializedName("otp")
    val otp: String? = null,
    @SerializedName("token")
    val token: String? = null
)
