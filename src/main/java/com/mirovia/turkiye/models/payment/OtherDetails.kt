package com.mirovia.turkiye.models.payment

import com.google.gson.annotations.SerializedName

/**
 * Client values of a payment: the payer's IP address and the client time (epoch milliseconds as
 * text).
 */
data class OtherDetails(
    @SerializedName("ipAddress")
    val ipAddress: String? = null,
    @SerializedName("clientTime")
    val clientTime: String? = null
)
