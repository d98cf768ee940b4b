package com.almedex.ceptesok.model.request

import api.ApiRequest
import body.BodyField
import app.api2.BodyType

/**
 * Same RAW fields as the additional-order variant, without additionalOrderTransactionId.
 */
class CompleteMasterpassPaymentRequest : ApiRequest()
{
    @BodyField(type = BodyType.PATH)
    var orderPaymentId: String? = null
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
     * Nullable Boolean: unset means null, not false.
     */
    @BodyField(type = BodyType.RAW)
    var provision: Boolean? = null
}
