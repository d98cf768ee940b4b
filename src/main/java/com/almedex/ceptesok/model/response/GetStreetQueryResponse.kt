/*
 * Carries a list of Street results as content, read-only outside.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Street

class GetStreetQueryResponse : BaseResponse() {
    var content: List<Street>? = null
        private set
}
