/*
 * Paged campaign query by group id: size defaults to 10 and page starts unset.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest

class CampaignsRequest : ApiRequest() {
    @ApiParam(type = BodyType.QUERY_STRING)
    var groupId: String? = null
    @ApiParam(type = BodyType.QUERY_STRING)
    var page: Int? = null
    @ApiParam(type = BodyType.QUERY_STRING)
    var size: Int = 10

    /**
     * Transient JVM field with no ApiParam, so it stays local paging state, not a parameter.
     */
    @Transient
    var isPagingRequest: Boolean = false
}
