/*
 * Extends BaseResponse with a nullable MutableList of AddressFieldItem entries that holders can
 * change in place.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.AddressFieldItem

class GetNeighborhoodQueryResponse : BaseResponse() {
    val content: MutableList<AddressFieldItem>? = null
}
