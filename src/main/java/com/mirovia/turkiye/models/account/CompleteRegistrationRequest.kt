package com.mirovia.turkiye.models.account

import com.google.gson.annotations.SerializedName

/**
 * Completes a wallet registration; token is the flow token kept by Result.
 */
data class CompleteRegistrationRequest(
    @SerializedName("merchantId")
    val merchantId: Long? = null,
    @SerializedName("accountKey")
    val accountKey: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("sourceChannel")
    val sourceChannel: String? = null,
    @SerializedName("isApproved")
    val isApproved: Boolean? = null,
    @SerializedName("token")
    val token: String? = null
)
