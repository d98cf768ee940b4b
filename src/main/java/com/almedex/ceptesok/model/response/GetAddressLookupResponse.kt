/*
 * Carries the result of an address lookup: coordinates, zone and store identifiers, a fee and
 * flags. Every field is nullable and starts null, so callers must check each one.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class GetAddressLookupResponse : BaseResponse() {
    var longitude: Double? = null
    var latitude: Double? = null
    var isOvenAvailable: Boolean? = null
    var validPin: Boolean? = null
    var deliveryFee: Double? = null
    var zoneId: Int? = null
    var storeId: Int? = null
    var storeCode: String? = null
    var name: String? = null
    var code: String? = null
    var type: String? = null
}
