package com.almedex.ceptesok.model.request

import app.api2.ApiRequest
import app.api2.ApiParam
import app.api2.BodyType

/**
 * Campaign detail request that takes campaignId as a PATH parameter.
 */
class GetCampaignDetailRequest : ApiRequest() {
    @ApiParam(type = BodyType.PATH)
    var campaignId: String? = null
}
