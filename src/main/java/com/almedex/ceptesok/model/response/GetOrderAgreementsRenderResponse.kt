/*
 * Extends BaseResponse with read-only nullable fields for one agreement; content holds its text as
 * a single String.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class GetOrderAgreementsRenderResponse : BaseResponse() {
    val id: String? = null
    val type: String? = null
    val mandatory: Boolean? = null
    val status: String? = null
    val content: String? = null
}
