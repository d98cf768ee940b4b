/*
 * Carries the fields for completing an order payment. The orderPaymentId is tagged PATH. The
 * backend access token, authentication method, token, payment choice, account key and provision
 * flag are tagged RAW, and all of them start as null.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest
import app.api2.ApiParam
import app.api2.BodyType

class CompleteMasterpassPaymentRequest : ApiRequest()
{
    @ApiParam(type = BodyType.PATH)
    var orderPaymentId: String? = null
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
}
