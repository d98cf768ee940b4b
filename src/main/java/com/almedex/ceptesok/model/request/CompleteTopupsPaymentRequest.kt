/*
 * Carries the fields for completing a topup payment, keyed by topupId tagged PATH. It has the same
 * RAW fields as the order payment requests, except that it has no provision flag.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest
import app.api2.ApiParam
import app.api2.BodyType

class CompleteTopupsPaymentRequest : ApiRequest()
{
    @ApiParam(type = BodyType.PATH)
    var topupId: String? = null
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
}
