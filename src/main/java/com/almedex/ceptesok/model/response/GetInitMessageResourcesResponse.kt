/*
 * Extends BaseResponse with nullable text values that are each reassignable and start as null, so
 * callers must handle a missing value for every one of them.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class GetInitMessageResourcesResponse : BaseResponse() {
    var KG: String? = null
    var ShoppingBagName: String? = null
    var EACH: String? = null
    var ShoppingPlasticBagName: String? = null
    var pinMessage: String? = null
    var landingPageWelcomeTextPestisit: String? = null
    var landingPageDetailTextPestisit: String? = null
    var deliveryFeeLabel: String? = null
    /**
     * The threshold values are typed as String, not numbers, so any comparison or arithmetic with
     * them needs parsing and a null check first.
     */
    var freeDeliveryThreshold: String? = null
    var shipmentOptionCargoDeliveryDateInfo: String? = null
    var freeCargoThreshold: String? = null
    var provisionTitle: String? = null
    var descriptionBeforeEmailVerify: String? = null
    var cartSummaryInfoText: String? = null
}
