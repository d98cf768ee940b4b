/*
 * Wraps a nullable list of BrandBanner entries from a response.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.BrandBanner

class GetBrandBannersResponse : BaseResponse() {
    val content: List<BrandBanner>? = null
}
