/*
 * Wraps a nullable list of Banner entries, the same shape as GetBannersResponse.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Banner

class GetCategoryPageBannersResponse : BaseResponse() {
    val content: List<Banner>? = null
}
