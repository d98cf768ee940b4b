/*
 * Enumerates ten payment method values, covering wallet, card, on-delivery and gift card options.
 */
package com.almedex.ceptesok.model.enum_

enum class PaymentMethod {
    NONE,
    WALLET,
    CARD,
    SAVED_CARD,
    WITH_SUB_OPTIONS,
    CASH_ON_DELIVERY,
    CARD_ON_DELIVERY,
    NEW_CARD,
    LINK_TO_MASTERPASS_SKIP,
    GIFT_CARD
}
