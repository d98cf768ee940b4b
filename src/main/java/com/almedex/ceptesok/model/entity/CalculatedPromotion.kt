/*
 * Serializable set of discount and cashback Balance values, each optional and null by default;
 * none is computed from the others here.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class CalculatedPromotion(
    val totalDiscount: Balance? = null,
    val skuDiscount: Balance? = null,
    val cartDiscount: Balance? = null,
    val deliveryDiscount: Balance? = null,
    val couponDiscount: Balance? = null,
    val totalCashback: Balance? = null
) : Serializable
