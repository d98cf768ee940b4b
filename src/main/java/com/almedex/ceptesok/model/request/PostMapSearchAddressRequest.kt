/*
 * Map address search request in which type defaults to ALL and the other three fields start as
 * null.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class PostMapSearchAddressRequest : ApiRequest() {
    var keywords: String? = null
    var lat: Double? = null
    var lon: Double? = null
    var type: String = "ALL"
}
