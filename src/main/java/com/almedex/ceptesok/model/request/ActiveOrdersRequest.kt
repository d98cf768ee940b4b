package com.almedex.ceptesok.model.request

import api.ApiField
import app.api2.BodyType
import network.ApiRequest

class ActiveOrdersRequest : ApiRequest() {
    @ApiField(type = BodyType.QUERY_STRING)
    var page: Int? = null

    /**
     * Size defaults to 20 while page starts null, so size always has a value.
     */
    @ApiField(type = BodyType.QUERY_STRING)
    var size: Int = 20
}
