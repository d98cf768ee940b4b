/*
 * Request with one nullable skuOfferId field, tagged BodyType.PATH, and nothing else.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType

import app.api2.ApiRequest

class SkuOfferDetailAddonAssemblerRequest : ApiRequest() {
    @ApiParam(type = BodyType.PATH)
    var skuOfferId: String? = null
}
