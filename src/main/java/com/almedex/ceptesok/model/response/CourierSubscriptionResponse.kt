/*
 * Mutable nullable fields: a path, a code, latitude and longitude as Doubles, and a jwt string.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class CourierSubscriptionResponse : BaseResponse() {

    var path: String? = null

    var code: String? = null

    var latitude: Double? = null

    var longitude: Double? = null

    var jwt: String? = null
}
