package com.almedex.ceptesok.model.request

import api.ApiRequest
import body.BodyField
import app.api2.BodyType

/**
 * Shares the Masterpass token fields with the order payment requests but has no provision flag.
 */
class CompleteTopupsPaymentRequest : ApiRequest()
{
    @BodyField(type = BodyType.PATH)
    var topupId: String? = null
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
}
