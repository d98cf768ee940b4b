package com.mirovia.turkiye.models.account

import com.google.gson.annotations.SerializedName

/**
 * Removes a saved card by its card token or its Eureka identifier.
 */
data class RemoveCardRequest(
    @SerializedName("merchantId")
    val merchantId: Long? = null,
    @SerializedName("codeToken")
    val codeToken: String? = null,
    @SerializedName("eurekaIdentifier")
    val eurekaIdentifier: String? = null,
    @SerializedName("sourceChannel")
    val sourceChannel: String? = null
)
