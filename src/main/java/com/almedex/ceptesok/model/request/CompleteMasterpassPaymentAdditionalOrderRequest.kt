/*
 * Carries the fields for completing a payment on an additional order. The payment id is tagged
 * PATH. The access token, authentication method, token, payment choice, account key and provision
 * flag are tagged RAW. It matches CompleteMasterpassPaymentRequest except for the added
 * additionalOrderTransactionId.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest
import app.api2.ApiParam
import app.api2.BodyType

class CompleteMasterpassPaymentAdditionalOrderRequest : ApiRequest()
{
    @ApiParam(type = BodyType.PATH)
    var additionalOrderPaymentId: String? = null
    @ApiParam(type = BodyType.RAW)
    var backendAccessToken: String? = null
    @ApiParam(type = BodyType.RAW)
    var masterpassAuthenticationMethod: String? = null
    @ApiParam(type = BodyType.RAW)
    var masterpassToken: String? = null
    @ApiParam(type = BodyType.RAW)
    var paymentChoice: String? = null
    @ApiParam(type = BodyType.RAW)
    var accountKey: String? = null
    @ApiParam(type = BodyType.RAW)
    var provision: Boolean? = null

    @ApiParam(type = BodyType.RAW)
    var additionalOrderTransactionId: String? = null
}
