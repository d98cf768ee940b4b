/*
 * Describes an order request whose only path value is id; every other field is annotated as a raw
 * body parameter. Callers set the plain fields directly. They use the helper methods to turn app
 * entities (bag, cart offers, promotion, payment) into the request-side types, so those helpers
 * must run before the request is sent. Every field starts null, and each helper treats null input
 * in its own way.
 */
package g2m.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest
import app.ui.util.maskCardNumber

import com.almedex.ceptesok.model.entity.Bag
import com.almedex.ceptesok.model.entity.CartItemInstallmentDetail
import com.almedex.ceptesok.model.entity.GiftCard
import com.almedex.ceptesok.model.entity.OrderAgreement
import com.almedex.ceptesok.model.enum_.DeliveryOptionType
import com.almedex.ceptesok.model.enum_.PurchaseChannel
import com.almedex.ceptesok.model.request.BagDetails
import com.almedex.ceptesok.model.request.CalculatedPromotion
import com.almedex.ceptesok.model.request.Item
import com.almedex.ceptesok.model.request.PaymentChoice
import com.almedex.ceptesok.model.response.SkuOffer

import java.math.BigDecimal
import java.util.ArrayList

class G2MCreateAdditionalOrderRequest : ApiRequest() {
    /**
     * This is the only PATH parameter in the class; all remaining fields are RAW.
     */
    @ApiParam(type = BodyType.PATH)
    var id: Long? = null

    @ApiParam(type = BodyType.RAW)
    var note: String? = null

    @ApiParam(type = BodyType.RAW)
    var purchaseChannel: PurchaseChannel? = null

    @ApiParam(type = BodyType.RAW)
    var bagDetail: BagDetails? = null

    @ApiParam(type = BodyType.RAW)
    var items: ArrayList<Item>? = null

    @ApiParam(type = BodyType.RAW)
    var deliveryDate: Long? = null

    @ApiParam(type = BodyType.RAW)
    var shipmentType: DeliveryOptionType? = null

    @ApiParam(type = BodyType.RAW)
    var zoneId: String? = null

    @ApiParam(type = BodyType.RAW)
    var slotId: String? = null

    @ApiParam(type = BodyType.RAW)
    var deliveryAddressId: String? = null

    @ApiParam(type = BodyType.RAW)
    var calculatedPromotion: CalculatedPromotion? = null

    @ApiParam(type = BodyType.RAW)
    var cartTotal: BigDecimal? = null

    @ApiParam(type = BodyType.RAW)
    var promotionDiscount: BigDecimal? = null

    @ApiParam(type = BodyType.RAW)
    var totalDiscount: BigDecimal? = null

    @ApiParam(type = BodyType.RAW)
    var finalTotalPrice: BigDecimal? = null

    @ApiParam(type = BodyType.RAW)
    var deliveryPrice: BigDecimal? = null

    @ApiParam(type = BodyType.RAW)
    var totalVat: BigDecimal? = null

    @ApiParam(type = BodyType.RAW)
    var invoiceAddressId: String? = null

    @ApiParam(type = BodyType.RAW)
    var orderAgreements: ArrayList<OrderAgreement>? = null

    @ApiParam(type = BodyType.RAW)
    var giftCard: GiftCard? = null

    @ApiParam(type = BodyType.RAW)
    var virtualWarehouseId: String? = null

    @ApiParam(type = BodyType.RAW)
    var couponCode: String? = null

    @ApiParam(type = BodyType.RAW)
    var couponDiscount: Int? = null

    @ApiParam(type = BodyType.RAW)
    var paymentChoices: ArrayList<PaymentChoice>? = null

    @ApiParam(type = BodyType.RAW)
    var serviceType: String? = null

    @ApiParam(type = BodyType.RAW)
    var platform: String? = null

    @ApiParam(type = BodyType.RAW)
    var cartItemInstallmentDetails: ArrayList<CartItemInstallmentDetail>? = null

    /**
     * Creates the list on first use and then appends, so repeated calls accumulate entries and
     * duplicates are kept. A null maskedPan stays null; any other value goes through
     * maskCardNumber before it is stored.
     */
    fun addPaymentChoice(name: String, amount: BigDecimal?, provisionId: String?, maskedPan: String?, installmentCount: Int?) {
        if (paymentChoices == null) {
            paymentChoices = ArrayList()
        }
        paymentChoices!!.add(PaymentChoice(name, amount, provisionId, maskedPan?.let { maskCardNumber(it) }, installmentCount))
    }

    /**
     * Overwrites bagDetail on every call. A null bag resets it to null; otherwise type, quantity
     * and the raw value of unitPrice are copied, and a missing unitPrice gives a null price.
     */
    fun setBag(bag: Bag?) {
        this.bagDetail = bag?.let {
            BagDetails(
                it.type,
                it.quantity,
                it.unitPrice?.value
            )
        }
    }

    /**
     * A null list returns early and leaves any earlier items in place, while a non-null list
     * discards them and rebuilds. For example, two offers yield two Items, each with skuOfferId,
     * quantity and the discounted price value, or null where prices or discounted is missing. An
     * empty list yields an empty items list, not null.
     */
    fun setCartItems(cartItems: ArrayList<SkuOffer>?) {
        if (cartItems == null) {
            return
        }
        items = ArrayList()
        for (cartItem in cartItems) {
            items!!.add(
                Item(
                    cartItem.skuOfferId,
                    cartItem.quantity,
                    cartItem.prices?.discounted?.value
                )
            )
        }
    }

    /**
     * The parameter uses the entity's full name because the request-side CalculatedPromotion is
     * imported under the same simple name. A null promotion leaves the current value unchanged;
     * otherwise each of the five discounts is reduced to its value, null where absent.
     */
    fun setCalculatedPromotion(promotion: com.almedex.ceptesok.model.entity.CalculatedPromotion?) {
        if (promotion != null) {
            calculatedPromotion = CalculatedPromotion(
                promotion.totalDiscount?.value,
                promotion.skuDiscount?.value,
                promotion.cartDiscount?.value,
                promotion.deliveryDiscount?.value,
                promotion.couponDiscount?.value
            )
        }
    }
}
