/*
 * Paged active-orders query: page starts unset and size defaults to 20, both marked as
 * query-string parameters.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest

class ActiveOrdersRequest : ApiRequest() {
    @ApiParam(type = BodyType.QUERY_STRING)
    var page: Int? = null

    @ApiParam(type = BodyType.QUERY_STRING)
    var size: Int = 20
}
