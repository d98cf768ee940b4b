/*
 * Holds cart items, the cart summary, pricing, delivery fee details, flags and two private message
 * lists. The two lists are exposed only merged, through allMessages and getMessages.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Balance
import com.almedex.ceptesok.model.entity.CartSummary
import com.almedex.ceptesok.model.entity.DeliveryFeeDetails
import com.almedex.ceptesok.model.entity.Message
import com.almedex.ceptesok.model.entity.PromotionRecommendation
import com.almedex.ceptesok.model.entity.UpdatedCartItemsDetail
import com.almedex.ceptesok.model.enum_.AlternativeProductChoicesType
import com.almedex.ceptesok.model.enum_.MessageCode

class CartDetailResponse : BaseResponse() {

    val cartItems: ArrayList<SkuOffer>? = null

    val cartSummary: CartSummary? = null

    /**
     * Kept private and read only through allMessages and getMessages, which both place it first.
     */
    private val messages: List<Message>? = null

    private val promotionMessages: List<Message>? = null

    val code: String? = null

    val alternativeProductPreference: AlternativeProductChoicesType? = null

    val cashbackText: String? = null

    val cashbackBoldText: String? = null

    val updatedCartItemsDetail: UpdatedCartItemsDetail? = null

    val productPriceToPay: Balance? = null

    val deliveryFeeDetails: DeliveryFeeDetails? = null

    val reachedMinCartTotal: Boolean? = null

    val alternativeProductAvailable: Boolean? = null

    val promotionRecommendations: List<PromotionRecommendation>? = null

    /**
     * Builds a new list on every read: messages first, then promotionMessages, skipping either one
     * when null. If both are null, the result is an empty list.
     */
    val allMessages: ArrayList<Message>
        get() = ArrayList<Message>().apply {
            messages?.let { addAll(it) }
            promotionMessages?.let { addAll(it) }
        }

    /**
     * Merges the lists in the same order as allMessages, then drops every message whose code
     * equals the CART_MIN_PRICE_NOT_PROVIDED value. For example, three merged messages with one
     * such code yield two.
     */
    fun getMessages(): ArrayList<Message> =
        ArrayList<Message>().apply {
            messages?.let { addAll(it) }
            promotionMessages?.let { addAll(it) }
        }.filter { it.code != MessageCode.CART_MIN_PRICE_NOT_PROVIDED.value } as ArrayList<Message>

}
