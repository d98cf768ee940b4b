package com.mirovia.turkiye.models.account

import com.google.gson.annotations.SerializedName

/**
 * Answer of a card removal.
 */
data class RemoveCardResponse(
    @SerializedName("responseCode")
    val responseCode: String? = null,
    @SerializedName("description")
    val description: String? = null
)
