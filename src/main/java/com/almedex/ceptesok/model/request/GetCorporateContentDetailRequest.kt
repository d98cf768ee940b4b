/*
 * Pairs a path parameter, urlName, with a query-string corporateContentType; both stay null until
 * the caller assigns them.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest

class GetCorporateContentDetailRequest : ApiRequest() {

    //Path params
    @ApiParam(type = BodyType.PATH)
    var urlName: String? = null

    //Query string params
    @ApiParam(type = BodyType.QUERY_STRING)
    var corporateContentType: String? = null
}
