package com.almedex.ceptesok.model.request

import api.ApiRequest
import body.BodyField
import app.api2.BodyType

class CancelOrderRequest : ApiRequest()
{
    /**
     * Only the id is marked PATH; the reason fields are all RAW.
     */
    @BodyField(type = BodyType.PATH)
    var id: Long? = null

    @BodyField(type = BodyType.RAW)
    var reasonId: String? = null

    @BodyField(type = BodyType.RAW)
    var reasonDescription: String? = null

    @BodyField(type = BodyType.RAW)
    var reasonDetail: String? = null
}
