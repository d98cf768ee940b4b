/*
 * Extends BaseResponse with a Page value next to a MutableList of Agreement items; both are
 * nullable.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Agreement
import com.almedex.ceptesok.model.entity.Page

class GetOrderAgreementsResponse : BaseResponse() {
    val page: Page? = null
    val content: MutableList<Agreement>? = null
}
