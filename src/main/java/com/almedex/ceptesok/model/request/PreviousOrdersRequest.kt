/*
 * Paged previous-orders query with three query-string fields.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.ApiRequest
import app.api2.BodyType

class PreviousOrdersRequest: ApiRequest() {

    @ApiParam(type = BodyType.QUERY_STRING)
    var dateRangeOption: String? = null

    @ApiParam(type = BodyType.QUERY_STRING)
    var page: Int? = null

    /**
     * This field is non-null with a default of 20 per page, while page stays null until it is set.
     */
    @ApiParam(type = BodyType.QUERY_STRING)
    var size: Int = 20
}
