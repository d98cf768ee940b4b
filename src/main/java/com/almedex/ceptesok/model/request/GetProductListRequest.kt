/*
 * Holds query-string filters, sort and paging inputs for a product list, plus a JVM-transient
 * paging flag. Two helper setters fill br and pgt: one skips null input, and the other converts an
 * enum to its name.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest
import com.almedex.ceptesok.model.enum_.ProductListPageType
import app.checkout.SortOptionType

class GetProductListRequest : ApiRequest() {

    //Query string params
    @ApiParam(type = BodyType.QUERY_STRING)
    var cat: String? = null

    @ApiParam(type = BodyType.QUERY_STRING)
    var pgrp: String? = null

    @ApiParam(type = BodyType.QUERY_STRING)
    var sgrp: String? = null

    @ApiParam(type = BodyType.QUERY_STRING)
    var q: String? = null

    @ApiParam(type = BodyType.QUERY_STRING)
    var br: String? = null

    @ApiParam(type = BodyType.QUERY_STRING)
    var prm: String? = null

    @ApiParam(type = BodyType.QUERY_STRING)
    var pgt: String? = null

    @ApiParam(type = BodyType.QUERY_STRING)
    var sort: SortOptionType? = null

    @ApiParam(type = BodyType.QUERY_STRING)
    var isOvenAvailable: Boolean? = null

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

    /**
     * A null argument leaves br unchanged rather than clearing it. For example, with br already
     * "x", setBrandId(null) keeps "x" and setBrandId("y") makes it "y".
     */
    fun setBrandId(br: String?) {
        br?.let { this.br = it }
    }

    /**
     * Stores the constant's declared name, as Enum.name returns it, so pgt always holds one of
     * ProductListPageType's constant names after this call.
     */
    fun setPageType(pageType: ProductListPageType) {
        this.pgt = pageType.name
    }
}
