package com.mirovia.turkiye.models.account

import com.google.gson.annotations.SerializedName

/**
 * Registers a recurring order.
 */
data class RecurringOrderRegisterRequest(
    @SerializedName("recurringOrderCycle")
    val recurringOrderCycle: String? = null,
    @SerializedName("customerId")
    val customerId: String? = null,
    @SerializedName("merchantId")
    val merchantId: Long? = null,
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("accountKeyType")
    val accountKeyType: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("sourceChannel")
    val sourceChannel: String? = null,
    @SerializedName("requestReferenceNumber")
    val requestReferenceNumber: String? = null,
    @SerializedName("authenticationMethod")
    val authenticationMethod: String? = null,
    @SerializedName("amount")
    val amount: String? = null
)
