package com.mirovia.turkiye.models.account

import com.google.gson.annotations.SerializedName

/**
 * Replaces the phone number (MSISDN) of an account.
 */
data class UpdateUserMsisdnRequest(
    @SerializedName("msisdn")
    val msisdn: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("merchantId")
    val merchantId: Long? = null,
    @SerializedName("sourceChannel")
    val sourceChannel: String? = null
)
