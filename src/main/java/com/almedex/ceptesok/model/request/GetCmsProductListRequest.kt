package com.almedex.ceptesok.model.request

import app.api2.ApiField
import app.api2.BodyType
import app.base.ApiRequest
import app.checkout.SortOptionType

/**
 * Lists products for a CMS collection or category. isPagingRequest is a local flag and is not
 * sent.
 */
class GetCmsProductListRequest : ApiRequest() {

    //Query string params
    @ApiField(type = BodyType.QUERY_STRING)
    var col: String? = null

    @ApiField(type = BodyType.QUERY_STRING)
    var cat: String? = null

    @ApiField(type = BodyType.QUERY_STRING)
    var sort: SortOptionType? = null

    @ApiField(type = BodyType.QUERY_STRING)
    var page: Int? = null

    /**
     * Non-null, defaulting to 20 when the caller sets nothing.
     */
    @ApiField(type = BodyType.QUERY_STRING)
    var size: Int = 20

    //Custom args
    @Transient
    var isPagingRequest: Boolean = false
}
