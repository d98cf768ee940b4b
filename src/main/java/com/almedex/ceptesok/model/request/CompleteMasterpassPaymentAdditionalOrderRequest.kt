package com.almedex.ceptesok.model.request

import api.ApiRequest
import body.BodyField
import app.api2.BodyType

class CompleteMasterpassPaymentAdditionalOrderRequest : ApiRequest()
{
    /**
     * Only the payment id is marked PATH; every other field is RAW.
     */
    @BodyField(type = BodyType.PATH)
    var additionalOrderPaymentId: String? = null
    @BodyField(type = BodyType.RAW)
    var backendAccessToken: String? = null
    @BodyField(type = BodyType.RAW)
    var masterpassAuthenticationMethod: String? = null
    @BodyField(type = BodyType.RAW)
    var masterpassToken: String? = null
    @BodyField(type = BodyType.RAW)
    var paymentChoice: String? = null
    @BodyField(type = BodyType.RAW)
    var accountKey: String? = null
    /**
     * Nullable Boolean, so leaving it unset gives null, not false.
     */
    @BodyField(type = BodyType.RAW)
    var provision: Boolean? = null

    /**
     * This field is the only addition to CompleteMasterpassPaymentRequest's fields.
     */
    @BodyField(type = BodyType.RAW)
    var additionalOrderTransactionId: String? = null
}
