package com.mirovia.turkiye.models.account

import com.google.gson.annotations.SerializedName

/**
 * Links the wallet account to this merchant.
 */
data class LinkToMerchantRequest(
    @SerializedName("identityNo")
    val identityNo: String? = null,
    @SerializedName("merchantId")
    val merchantId: Long? = null,
    @SerializedName("sourceChannel")
    val sourceChannel: String? = null
)
