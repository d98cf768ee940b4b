package com.mirovia.turkiye.models.account

import com.google.gson.annotations.SerializedName

/**
 * Answer of a link-to-merchant step; token continues the flow.
 */
data class LinkToMerchantResponse(
    @SerializedName("responseCode")
    val responseCode: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("token")
    val token: String? = null
)
