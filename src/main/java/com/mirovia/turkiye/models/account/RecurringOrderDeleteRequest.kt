package com.mirovia.turkiye.models.account

import com.google.gson.annotations.SerializedName

/**
 * Deletes a recurring order.
 */
data class RecurringOrderDeleteRequest(
    @SerializedName("changeKind")
    val changeKind: String? = null,
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("authenticationMethod")
    val authenticationMethod: String? = null,
    @SerializedName("customerId")
    val customerId: String? = null,
    @SerializedName("requestReferenceNumber")
    val requestReferenceNumber: String? = null,
    @SerializedName("merchantId")
    val merchantId: Long? = null,
    @SerializedName("identityNo")
    val identityNo: String? = null,
    @SerializedName("codeToken")
    val codeToken: String? = null,
    @SerializedName("sourceChannel")
    val sourceChannel: String? = null
)
