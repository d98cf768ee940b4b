/*
 * Request for changing a cart line by offer, product type and BigDecimal quantity, plus two
 * client-side fields.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

import com.almedex.ceptesok.model.enum_.ProductType
import com.almedex.ceptesok.model.response.SkuOffer

import java.math.BigDecimal

class UpdateCartRequest : ApiRequest() {
    var addressId: String? = null
    var orderId: Long? = null
    var skuOfferId: String? = null
    var productType: ProductType? = null
    var quantity: BigDecimal? = null

    /**
     * Marked JVM transient, so serializers that skip transient fields omit this flag and skuOffer.
     */
    @Transient
    var isRequestCalledFromCart: Boolean = false

    @Transient
    var skuOffer: SkuOffer? = null
}
