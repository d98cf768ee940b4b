package com.almedex.ceptesok.model.request

import app.api2.ApiField
import app.api2.BodyType
import app.base.ApiRequest

/**
 * Its one field, corporateContentType, is a query-string parameter that starts null.
 */
class GetCorporateContentsRequest : ApiRequest() {

    //Query string params
    @ApiField(type = BodyType.QUERY_STRING)
    var corporateContentType: String? = null
}
