/*
 * Carries an address id, a bag type and an order id, all unannotated and null by default.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class GetCartDetailRequest: ApiRequest() {
    var addressId: String? = null
    var bagType: String? = null
    var orderId: Long? = null
}
