/*
 * Request with one nullable range option string, annotated as a query-string parameter.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.ApiRequest
import app.api2.BodyType

class MyWalletTransactionsRequest: ApiRequest() {

    @ApiParam(type = BodyType.QUERY_STRING)
    var rangeOption: String? = null
}
