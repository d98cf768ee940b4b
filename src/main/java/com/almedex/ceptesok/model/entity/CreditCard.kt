/*
 * Describes a saved payment card and connects it to the checkout model. The companion parsers
 * build cards from CardModel objects. A card can be wrapped as a saved-card PaymentOption. Its
 * brand logo is found by matching the BIN against regexes held by InitConfigManager.
 */
package com.almedex.ceptesok.model.entity

import com.mirovia.turkiye.models.account.CardModel
import com.almedex.ceptesok.model.enum_.PaymentMethod
import com.almedex.ceptesok.model.enum_.PaymentOptionStatus
import app.manager.InitConfigManager
import java.io.Serializable
import java.util.regex.Pattern

data class CreditCard(
        val cardNumber: String?,
        val cardName: String?,
        val cardBin: String?,
        val creditCardPointText: String?,
        val creditCardPointAmount: String?,
        val installments: List<Installment>?,
        val winWalletBalance: String? = null
) : Serializable {
    /**
     * Builds an active saved-card PaymentOption under the given id and passes the card itself as
     * the final argument.
     */
    fun convertToPaymentOption(id: String) = PaymentOption(
        id,
        "0",
        cardName,
        false,
        PaymentMethod.SAVED_CARD,
        "",
        null,
        "",
        PaymentOptionStatus.ACTIVE,
        null,
        cardName,
        false,
        false,
        null,
        null,
        null,
        false,
        this
    )

    companion object {

        // Copies the masked number, alias and BIN; the point, installment and wallet fields stay
        // null.
        fun parseFromMasterpassCardModel(cardModel: CardModel): CreditCard {

            return CreditCard(
                    cardNumber = cardModel.maskedCardNumber,
                    cardName = cardModel.cardAlias,
                    cardBin = cardModel.cardBin,
                    creditCardPointText = null,
                    creditCardPointAmount = null,
                    installments = null
            )
        }

        // Keeps the input order; an empty input list gives an empty ArrayList.
        fun parseListFromMasterpassCardModels(cardModels: List<CardModel>): ArrayList<CreditCard> {

            val ccList: ArrayList<CreditCard> = ArrayList()

            for (cc in cardModels)
                ccList.add(parseFromMasterpassCardModel(cc))

            return ccList
        }
    }

    val logoUrl: String? get() {
        // Without a BIN no pattern can match, so no logo is returned.
        if (cardBin.isNullOrEmpty())
            return null

        // The first configured BIN pattern matching this card decides the logo
        InitConfigManager.getInstance().cardBrandRegexes?.forEach {
            // Each regex is compiled again on every read; matches() needs the whole BIN to fit,
            // not just a prefix.
            val pattern = Pattern.compile(it.regex)
            val matcher = pattern.matcher(cardBin!!)
            if (matcher.matches())
                return it.logo.getResizableImageUrl(120)
        }

        return null
    }
}
