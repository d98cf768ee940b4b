/*
 * Builds the request for an additional order on the order given by id, which is tagged PATH, with
 * every other field tagged RAW. The caller assigns most fields directly. The helper methods
 * convert app entities into the nested request types: a Bag becomes BagDetails, each SkuOffer
 * becomes an Item, and the entity CalculatedPromotion becomes this package's CalculatedPromotion,
 * with each price holder unwrapped to its value. Repeated addPaymentChoice calls add up payment
 * choices.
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
import java.util.ArrayList

class CreateAdditionalOrderRequest : ApiRequest()
{
    @ApiParam(type = BodyType.PATH)
    var id: Long? = null

    @ApiParam(type = BodyType.RAW)
    var couponCode: String? = null

    @ApiParam(type = BodyType.RAW)
    var couponDiscount: Int? = null

    @ApiParam(type = BodyType.RAW)
    var promotionDiscount: BigDecimal? = null

    @ApiParam(type = BodyType.RAW)
    var purchaseChannel: PurchaseChannel? = null

    @ApiParam(type = BodyType.RAW)
    var invoiceAddressId: String? = null

    @ApiParam(type = BodyType.RAW)
    var shipmentType: DeliveryOptionType? = null

    @ApiParam(type = BodyType.RAW)
    var bagDetail: BagDetails? = null

    @ApiParam(type = BodyType.RAW)
    var items: ArrayList<Item>? = null

    @ApiParam(type = BodyType.RAW)
    var deliveryAddressId: String? = null

    @ApiParam(type = BodyType.RAW)
    var paymentChoices: ArrayList<PaymentChoice>? = null

    @ApiParam(type = BodyType.RAW)
    var orderAgreements: ArrayList<OrderAgreement>? = null

    @ApiParam(type = BodyType.RAW)
    var zoneId: String? = null

    @ApiParam(type = BodyType.RAW)
    var serviceType: String? = null

    @ApiParam(type = BodyType.RAW)
    var deliveryPrice: BigDecimal? = null

    @ApiParam(type = BodyType.RAW)
    var finalTotalPrice: BigDecimal? = null

    @ApiParam(type = BodyType.RAW)
    var platform: String? = null

    @ApiParam(type = BodyType.RAW)
    var deliveryDate: Long? = null

    @ApiParam(type = BodyType.RAW)
    var slotId: String? = null

    @ApiParam(type = BodyType.RAW)
    var cartItemInstallmentDetails: ArrayList<CartItemInstallmentDetail>? = null

    @ApiParam(type = BodyType.RAW)
    var calculatedPromotion: CalculatedPromotion? = null
    @ApiParam(type = BodyType.RAW)
    var giftCard: GiftCard? = null

    @ApiParam(type = BodyType.RAW)
    var note: String? = null
    @ApiParam(type = BodyType.RAW)
    var totalDiscount: BigDecimal? = null
    @ApiParam(type = BodyType.RAW)
    var cartTotal: BigDecimal? = null

    // The card number is masked before it is stored in the payment choice.
    fun addPaymentChoice(name: String, amount: BigDecimal?, reference: String?, cardNumber: String?, installments: Int?)
    {
        // The list is created on the first call and later calls append to it, so two calls give
        // two entries in call order.
        if (paymentChoices == null)
            paymentChoices = ArrayList()

        // A null card number stays null instead of being masked.
        paymentChoices!!.add(PaymentChoice(name, amount, reference, cardNumber?.let { maskCardNumber(it) }, installments))
    }

    fun setBag(bag: Bag?)
    {
        // A null bag sets bagDetail to null, and a bag without a unitPrice gives a null price.
        bagDetail = bag?.let {
            BagDetails(it.type, it.quantity, it.unitPrice?.value)
        }
    }

    fun setCartItems(cartItems: ArrayList<SkuOffer>?)
    {
        // A null list leaves items as it was; otherwise items is replaced, so an empty list gives
        // an empty items.
        if (cartItems != null)
        {
            items = ArrayList()
            for (item in cartItems)
                // The discounted price value is sent, and it is null when prices or discounted is
                // missing.
                items!!.add(Item(item.skuOfferId, item.quantity, item.prices?.discounted?.value))
        }
    }

    /**
     * The parameter type is fully qualified because the unqualified CalculatedPromotion in this
     * file names the request type.
     */
    fun setCalculatedPromotion(calculatedPromotion: com.almedex.ceptesok.model.entity.CalculatedPromotion?)
    {
        // Unlike setBag, a null argument keeps the current value instead of clearing it.
        if (calculatedPromotion != null)
            this.calculatedPromotion = CalculatedPromotion(calculatedPromotion.totalDiscount?.value, calculatedPromotion.skuDiscount?.value, calculatedPromotion.cartDiscount?.value, calculatedPromotion.deliveryDiscount?.value, calculatedPromotion.couponDiscount?.value)
    }
}
