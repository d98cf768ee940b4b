/*
 * Wraps a read-only, nullable list of CmsMainPage entries.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.CmsMainPage

class CmsMainPagesResponse : BaseResponse() {
    val content: List<CmsMainPage>? = null
}
