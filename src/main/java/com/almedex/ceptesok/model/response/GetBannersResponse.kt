/*
 * Wraps a nullable list of Banner entries from a response.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Banner

class GetBannersResponse : BaseResponse() {
    val content: List<Banner>? = null
}
