package com.mirovia.turkiye.models.account

import com.google.gson.annotations.SerializedName

/**
 * Answer of an account step; token continues the flow.
 */
data class GeneralAccountResponse(
    @SerializedName("responseCode")
    val responseCode: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("token")
    val token: String? = null
)
