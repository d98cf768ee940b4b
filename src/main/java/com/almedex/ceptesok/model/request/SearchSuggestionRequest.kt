/*
 * Request holding a single nullable q value, tagged as a QUERY_STRING parameter.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType

import app.api2.ApiRequest

class SearchSuggestionRequest : ApiRequest() {

    @ApiParam(type = BodyType.QUERY_STRING)
    var q: String? = null

}
