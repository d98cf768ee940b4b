/*
 * Wraps a nullable list of AddressFieldItem entries, the same shape as the cities response.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.AddressFieldItem

class GetDistrictsQueryResponse : BaseResponse() {
    val content: List<AddressFieldItem>? = null
}
