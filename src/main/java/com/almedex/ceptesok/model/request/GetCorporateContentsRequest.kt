/*
 * Carries a single query-string field, corporateContentType, which is null unless assigned.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest

class GetCorporateContentsRequest : ApiRequest() {

    //Query string params
    @ApiParam(type = BodyType.QUERY_STRING)
    var corporateContentType: String? = null
}
