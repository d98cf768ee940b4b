/*
 * Extends BaseResponse with a nullable list of Agreement items, null by default.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Agreement

class GetLastBuyerAgreementsResponse : BaseResponse() {
    val agreements: List<Agreement>? = null
}
