/*
 * Holds a cart's price breakdown, bag, promotion, coupon and cashback texts, and updated item
 * details as one value marked Serializable.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so callers can pass any subset by name, and
 * missing amounts stay null instead of zero.
 */
data class CartSummary(
    val cartTotal: Balance? = null,
    val discount: Balance? = null,
    val totalVat: Balance? = null,
    val priceToPay: Balance? = null,
    val deliveryPrice: Balance? = null,
    val cartTotalDiscountedPrice: Balance? = null,
    val bag: Bag? = null,
    val giftCardUsageAmount: Balance? = null,
    val promotionDiscount: Balance? = null,
    val walletCashbackAmount: Balance? = null,
    val promotionCode: String? = null,
    val calculatedPromotion: CalculatedPromotion? = null,
    val couponCode: String? = null,
    val cashbackText: String? = null,
    val cashbackBoldText: String? = null,
    val updatedItemDetails: UpdatedCartItemsDetail? = null
) : Serializable
