/*
 * Holds an address id and a bag type, and neither field has an @ApiParam tag.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class CartSummaryRequest : ApiRequest()
{
    var addressId: String? = null
    var bagType: String? = null
}
