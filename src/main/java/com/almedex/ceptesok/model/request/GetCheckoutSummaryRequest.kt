/*
 * Holds the inputs for a checkout summary call: slot, address, coupon, shipment, bag, gift card,
 * order and payment data, each field annotated as a raw-body parameter and null until set. Payment
 * choices are built up through addPaymentChoice rather than by assigning a list. JVM-transient
 * flags sit outside the annotated set, and two alias properties read and write the same flag state
 * as the is-prefixed ones.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest
import com.almedex.ceptesok.model.entity.DigitalCardDetail
import java.math.BigDecimal
import java.util.ArrayList

class GetCheckoutSummaryRequest : ApiRequest() {

    //Body params
    @ApiParam(type = BodyType.RAW)
    var slotId: String? = null

    @ApiParam(type = BodyType.RAW)
    var slotStartTime: String? = null

    @ApiParam(type = BodyType.RAW)
    var slotEndTime: String? = null

    @ApiParam(type = BodyType.RAW)
    var paymentChoices: ArrayList<PaymentChoice>? = null

    @ApiParam(type = BodyType.RAW)
    var couponCode: String? = null

    @ApiParam(type = BodyType.RAW)
    var addressId: String? = null

    @ApiParam(type = BodyType.RAW)
    var binNumber: String? = null

    @ApiParam(type = BodyType.RAW)
    var selectedInstallmentNumber: Int? = null

    @ApiParam(type = BodyType.RAW)
    var bagType: String? = null

    @ApiParam(type = BodyType.RAW)
    var shipmentType: String? = null

    @ApiParam(type = BodyType.RAW)
    var giftCardDetail: DigitalCardDetail? = null

    @ApiParam(type = BodyType.RAW)
    var orderId: Long? = null

    /**
     * Creates the list only on the first call, so a request that never adds a choice keeps
     * paymentChoices null. Each call appends one PaymentChoice in call order, with no check for
     * repeats. Example: addPaymentChoice("A") then addPaymentChoice("B", amount) gives two
     * entries, the first with amount, bankId, cardId and installmentNumber all null.
     */
    fun addPaymentChoice(
        method: String,
        amount: BigDecimal? = null,
        bankId: String? = null,
        cardId: String? = null,
        installmentNumber: Int? = null
    ) {
        if (paymentChoices == null) {
            paymentChoices = arrayListOf()
        }
        paymentChoices!!.add(
            PaymentChoice(
                method,
                amount,
                bankId,
                cardId,
                installmentNumber
            )
        )
    }

    //Custom args
    @Transient
    var shouldSendAnalyticsEvent: Boolean? = null

    /**
     * These flags are JVM-transient and carry no ApiParam. They steer the caller, not the body.
     */
    @Transient
    var isSendingForCouponCode: Boolean? = null

    @Transient
    var isSendingForDigitalCard: Boolean? = null

    @Transient
    var isSendingForPaymentScreen: Boolean? = null

    /**
     * The aliases have no backing field and share state with the is-prefixed flags. Without the
     * JvmName, the alias setter and the isSendingFor... setter would both compile to
     * setSendingFor..., a JVM signature clash.
     */
    @set:JvmName("assignSendingForCouponCode")
    var sendingForCouponCode: Boolean? get() = isSendingForCouponCode; set(value) { isSendingForCouponCode = value }
    @set:JvmName("assignSendingForDigitalCard")
    var sendingForDigitalCard: Boolean? get() = isSendingForDigitalCard; set(value) { isSendingForDigitalCard = value }
}
