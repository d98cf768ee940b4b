/*
 * Request with one nullable oven-availability flag, annotated as a query-string parameter.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.ApiRequest
import app.api2.BodyType

class GetStoriesRequest: ApiRequest() {

    @ApiParam(type = BodyType.QUERY_STRING)
    var isOvenAvailable: Boolean? = null
}
