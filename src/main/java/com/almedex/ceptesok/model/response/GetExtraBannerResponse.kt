/*
 * Wraps a nullable list of ExtraBanner entries from a response.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.ExtraBanner

class GetExtraBannerResponse : BaseResponse() {
    val content: List<ExtraBanner>? = null
}
