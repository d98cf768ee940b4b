/*
 * Category request with one nullable Boolean, isOvenAvailable, marked QUERY_STRING.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest
import app.api2.ApiParam
import app.api2.BodyType

class GetCategoriesRequest : ApiRequest() {
    @ApiParam(type = BodyType.QUERY_STRING)
    var isOvenAvailable: Boolean? = null
}
