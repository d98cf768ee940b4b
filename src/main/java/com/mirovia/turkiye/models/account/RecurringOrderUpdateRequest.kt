package com.mirovia.turkiye.models.account

import com.google.gson.annotations.SerializedName

/**
 * Moves a recurring order to another card.
 */
data class RecurringOrderUpdateRequest(
    @SerializedName("customerId")
    val customerId: String? = null,
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("identityNo")
    val identityNo: String? = null,
    @SerializedName("codeToken")
    val codeToken: String? = null,
    @SerializedName("merchantId")
    val merchantId: Long? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("accountKey")
    val accountKey: String? = null,
    @SerializedName("sourceChannel")
    val sourceChannel: String? = null
)
