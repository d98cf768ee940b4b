/*
 * Holds the body of an order-creation call, and every field is marked with BodyType.RAW and starts
 * out null. The helper methods turn app entities and SkuOffer responses into this request's own
 * nested types, taking the plain numbers out of price wrappers through .value so the body carries
 * amounts rather than wrapper objects. Payment choices build up across calls. The bag, cart items
 * and promotion are replaced as a whole when a non-null source is given.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest
import app.api2.ApiParam
import app.api2.BodyType
import app.ui.util.maskCardNumber
import com.almedex.ceptesok.model.entity.Bag
import com.almedex.ceptesok.model.entity.CartItemInstallmentDetail
import com.almedex.ceptesok.model.entity.GiftCard
import com.almedex.ceptesok.model.entity.OrderAgreement
import com.almedex.ceptesok.model.enum_.DeliveryOptionType
import com.almedex.ceptesok.model.enum_.PurchaseChannel
import com.almedex.ceptesok.model.response.SkuOffer
import java.math.BigDecimal

class CreateOrderRequest : ApiRequest() {

    @ApiParam(type = BodyType.RAW)
    var deliveryAddressId: String? = null

    @ApiParam(type = BodyType.RAW)
    var invoiceAddressId: String? = null

    @ApiParam(type = BodyType.RAW)
    var shipmentType: DeliveryOptionType? = null

    @ApiParam(type = BodyType.RAW)
    var fastDeliveryDuration: Int? = null

    /**
     * Stays null until addPaymentChoice first runs; after that, each call to that method appends
     * one entry.
     */
    @ApiParam(type = BodyType.RAW)
    var paymentChoices: ArrayList<PaymentChoice>? = null

    @ApiParam(type = BodyType.RAW)
    var note: String? = null

    @ApiParam(type = BodyType.RAW)
    var items: ArrayList<Item>? = null

    @ApiParam(type = BodyType.RAW)
    var bagDetail: BagDetails? = null

    @ApiParam(type = BodyType.RAW)
    var couponCode: String? = null

    @ApiParam(type = BodyType.RAW)
    var cartTotal: BigDecimal? = null

    @ApiParam(type = BodyType.RAW)
    var totalDiscount: BigDecimal? = null

    @ApiParam(type = BodyType.RAW)
    var promotionDiscount: BigDecimal? = null

    @ApiParam(type = BodyType.RAW)
    var finalTotalPrice: BigDecimal? = null

    @ApiParam(type = BodyType.RAW)
    var zoneId: String? = null

    @ApiParam(type = BodyType.RAW)
    var orderAgreements: ArrayList<OrderAgreement>? = null

    @ApiParam(type = BodyType.RAW)
    var platform: String? = null

    @ApiParam(type = BodyType.RAW)
    var purchaseChannel: PurchaseChannel? = null

    @ApiParam(type = BodyType.RAW)
    var slotId: String? = null

    @ApiParam(type = BodyType.RAW)
    var deliveryDate: Long? = null

    @ApiParam(type = BodyType.RAW)
    var deliveryPrice: BigDecimal? = null

    @ApiParam(type = BodyType.RAW)
    var couponDiscount: Int? = null

    @ApiParam(type = BodyType.RAW)
    var serviceType: String? = null

    @ApiParam(type = BodyType.RAW)
    var calculatedPromotion: CalculatedPromotion? = null

    @ApiParam(type = BodyType.RAW)
    var giftCard: GiftCard? = null

    @ApiParam(type = BodyType.RAW)
    var cartItemInstallmentDetails: ArrayList<CartItemInstallmentDetail>? = null

    /**
     * Appends without looking for an earlier entry with the same name, so two calls for one method
     * give two choices. The card number goes through maskCardNumber only when it is present; a
     * null card number stays null.
     */
    fun addPaymentChoice(name: String, amount: BigDecimal?, token: String?, cardNumber: String?, installment: Int?) {
        if (paymentChoices == null) {
            paymentChoices = ArrayList()
        }
        paymentChoices?.add(PaymentChoice(name, amount, token, cardNumber?.let { maskCardNumber(it) }, installment))
    }

    /**
     * Unlike setCalculatedPromotion, a null bag clears bagDetail; a bag without a unitPrice gives
     * a null price in BagDetails.
     */
    fun setBag(bag: Bag?) {
        if (bag != null) {
            bagDetail = BagDetails(bag.type, bag.quantity, bag.unitPrice?.value)
        } else {
            bagDetail = null
        }
    }

    /**
     * A null list leaves items unchanged, while any non-null list replaces items with a new list,
     * even when it is empty. Each offer adds its id, quantity and discounted price value, which is
     * null when prices or discounted is missing.
     */
    fun setCartItems(list: java.util.ArrayList<SkuOffer>?) {
        list?.let {
            items = ArrayList()
            for (skuOffer in it) {
                items?.add(Item(skuOffer.skuOfferId, skuOffer.quantity, skuOffer.prices?.discounted?.value))
            }
        }
    }

    /**
     * Takes the entity CalculatedPromotion and stores this request's own CalculatedPromotion,
     * built from the five discount values; a null argument keeps the earlier value instead of
     * clearing it.
     */
    fun setCalculatedPromotion(calculatedPromotion: com.almedex.ceptesok.model.entity.CalculatedPromotion?) {
        calculatedPromotion?.let {
            this.calculatedPromotion = CalculatedPromotion(it.totalDiscount?.value,
                it.skuDiscount?.value,
                it.cartDiscount?.value,
                it.deliveryDiscount?.value,
                it.couponDiscount?.value)
        }
    }
}
