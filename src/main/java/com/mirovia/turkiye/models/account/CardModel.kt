package com.mirovia.turkiye.models.account

import com.google.gson.annotations.SerializedName

/**
 * A card stored in the wallet, as listed by account access.
 */
data class CardModel(
    @SerializedName("cardAlias")
    val cardAlias: String? = null,
    @SerializedName("maskedCardNumber")
    val maskedCardNumber: String? = null,
    @SerializedName("cardBin")
    val cardBin: String? = null
)
