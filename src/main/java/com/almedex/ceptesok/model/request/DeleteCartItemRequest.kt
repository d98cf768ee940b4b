/*
 * Cart item removal keyed by skuOfferId, which is marked PATH. The other three fields are
 * @Transient values that travel with the request object.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest
import app.api2.ApiParam
import app.api2.BodyType
import java.math.BigDecimal

class DeleteCartItemRequest : ApiRequest() {

    @ApiParam(type = BodyType.PATH)
    var skuOfferId: String? = null

    @Transient
    var isRequestCalledFromCart: Boolean = false

    @Transient
    var removedQuantity: BigDecimal? = null

    @Transient
    var productId: String? = null
}
