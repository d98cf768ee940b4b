package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.ApiRequest
import app.api2.BodyType

/**
 * Asks for the category trees of the store type [code] (e.g. "dropshipping").
 */
class GetSkuCategoriesTreesRequest : ApiRequest() {
    @ApiParam(type = BodyType.QUERY_STRING)
    var code: String? = null
}
