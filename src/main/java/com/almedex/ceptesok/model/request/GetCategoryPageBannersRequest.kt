/*
 * Category page banner request with an Int categoryId marked QUERY_STRING, null until it is set.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest
import app.api2.ApiParam
import app.api2.BodyType

class GetCategoryPageBannersRequest : ApiRequest() {

    @ApiParam(type = BodyType.QUERY_STRING)
    var categoryId: Int? = null

}
