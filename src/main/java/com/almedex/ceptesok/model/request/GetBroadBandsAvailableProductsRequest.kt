/*
 * Holds a phoneNumber field that, unlike the marked fields elsewhere, has no ApiParam annotation.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class GetBroadBandsAvailableProductsRequest : ApiRequest() {
    var phoneNumber: String? = null
}
