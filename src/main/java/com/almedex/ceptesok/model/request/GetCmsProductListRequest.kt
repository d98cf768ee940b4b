/*
 * Holds query-string inputs for a product list, plus a JVM-transient paging flag kept out of the
 * annotated parameters.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest
import app.checkout.SortOptionType

class GetCmsProductListRequest : ApiRequest() {

    //Query string params
    @ApiParam(type = BodyType.QUERY_STRING)
    var col: String? = null

    @ApiParam(type = BodyType.QUERY_STRING)
    var cat: String? = null

    @ApiParam(type = BodyType.QUERY_STRING)
    var sort: SortOptionType? = null

    @ApiParam(type = BodyType.QUERY_STRING)
    var page: Int? = null

    /**
     * Unlike the nullable fields, size is non-null and starts at 20, so it always has a value
     * while page stays null until set.
     */
    @ApiParam(type = BodyType.QUERY_STRING)
    var size: Int = 20

    //Custom args
    @Transient
    var isPagingRequest: Boolean = false
}
