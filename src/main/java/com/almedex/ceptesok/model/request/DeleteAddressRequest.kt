/*
 * The address id is marked PATH, while isInvoiceAddress is @Transient, so serializers that honor
 * JVM transient fields skip it.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest
import app.api2.ApiParam
import app.api2.BodyType

class DeleteAddressRequest : ApiRequest() {

    @ApiParam(type = BodyType.PATH)
    var id: String? = null

    @Transient
    var isInvoiceAddress: Boolean? = null

}
