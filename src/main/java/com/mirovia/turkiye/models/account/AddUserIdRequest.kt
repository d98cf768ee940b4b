package com.mirovia.turkiye.models.account

import com.google.gson.annotations.SerializedName

/**
 * Attaches a merchant user id to a saved card.
 */
data class AddUserIdRequest(
    @SerializedName("identityNo")
    val identityNo: String? = null,
    @SerializedName("merchantId")
    val merchantId: Long? = null,
    @SerializedName("cardToken")
    val cardToken: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("sourceChannel")
    val sourceChannel: String? = null
)
