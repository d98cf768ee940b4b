package com.almedex.ceptesok.model.request

import app.api2.ApiField
import app.api2.BodyType
import app.base.ApiRequest

/**
 * urlName fills the path, and corporateContentType goes in the query string.
 */
class GetCorporateContentDetailRequest : ApiRequest() {

    //Path params
    @ApiField(type = BodyType.PATH)
    var urlName: String? = null

    //Query string params
    @ApiField(type = BodyType.QUERY_STRING)
    var corporateContentType: String? = null
}
