package com.mirovia.turkiye.models.loan

import com.google.gson.annotations.SerializedName

/**
 * Answer to a loan page request: the page address and its return address.
 */
data class LoanUrlResponse(
    @SerializedName("responseCode")
    val responseCode: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("returnUrl")
    val returnUrl: String? = null
)
