package com.mirovia.turkiye.models.account

import com.google.gson.annotations.SerializedName

/**
 * Replaces the merchant user id of an account.
 */
data class UpdateUserIdRequest(
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("merchantId")
    val merchantId: Long? = null,
    @SerializedName("accountKey")
    val accountKey: String? = null,
    @SerializedName("newUserId")
    val newUserId: String? = null,
    @SerializedName("sourceChannel")
    val sourceChannel: String? = null
)
