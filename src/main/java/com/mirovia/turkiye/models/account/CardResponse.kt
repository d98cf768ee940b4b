package com.mirovia.turkiye.models.account

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Answer of account access: the cards stored in the wallet. An account that is not linked, or has no
 * cards, lists none.
 */
data class CardResponse(
    @SerializedName("responseCode")
    val responseCode: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("cards")
    val cards: ArrayList<CardModel> = ArrayList()
)
