/*
 * Request carrying a single nullable product id, annotated as a path parameter.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.ApiRequest
import app.api2.BodyType

class GetVariantSpecsRequest : ApiRequest() {

    @ApiParam(type = BodyType.PATH)
    var productId: String? = null
}
