package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

/**
 * How many orders of the user are still active, and whether an additional order can be added.
 */
class GetActiveOrderCountResponse : BaseResponse() {
    var count: Int? = null

    var additionalAvailable: Boolean? = null
}
