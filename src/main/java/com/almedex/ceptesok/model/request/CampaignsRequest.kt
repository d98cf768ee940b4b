package com.almedex.ceptesok.model.request

import api.ApiField
import app.api2.BodyType
import network.ApiRequest

class CampaignsRequest : ApiRequest() {
    @ApiField(type = BodyType.QUERY_STRING)
    var groupId: String? = null
    @ApiField(type = BodyType.QUERY_STRING)
    var page: Int? = null
    @ApiField(type = BodyType.QUERY_STRING)
    var size: Int = 10

    /**
     * The backing field is JVM-transient, so serializers honouring that flag leave it out.
     */
    @Transient
    var isPagingRequest: Boolean = false
}
