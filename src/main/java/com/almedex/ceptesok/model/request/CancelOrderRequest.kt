/*
 * Carries a cancellation for the order given by id, which is tagged PATH, while the reason id,
 * description and detail are tagged RAW.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest
import app.api2.ApiParam
import app.api2.BodyType

class CancelOrderRequest : ApiRequest()
{
    @ApiParam(type = BodyType.PATH)
    var id: Long? = null

    @ApiParam(type = BodyType.RAW)
    var reasonId: String? = null

    @ApiParam(type = BodyType.RAW)
    var reasonDescription: String? = null

    @ApiParam(type = BodyType.RAW)
    var reasonDetail: String? = null
}
