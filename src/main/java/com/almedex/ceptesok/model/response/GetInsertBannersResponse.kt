/*
 * Extends BaseResponse with a nullable, read-only list of InsertBanner items.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.InsertBanner

class GetInsertBannersResponse : BaseResponse() {
    val content: List<InsertBanner>? = null
}
