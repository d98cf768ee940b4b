/*
 * Read-only nullable cart summary: items, price to pay, discounted total, delivery price, a code
 * and a service type string.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Balance

class CartSummaryResponse : BaseResponse() {

    val cartItems: ArrayList<SkuOffer>? = null

    val priceToPay: Balance? = null

    val cartTotalDiscountedPrice: Balance? = null

    val deliveryPrice: Balance? = null

    val code: String? = null

    val serviceType: String? = null
}
