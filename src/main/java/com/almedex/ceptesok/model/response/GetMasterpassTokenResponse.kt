/*
 * Extends BaseResponse with nullable token and configuration values; every field starts null and
 * is reassignable, so callers must check each one before use.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class GetMasterpassTokenResponse : BaseResponse() {
    var token: String? = null
    var sdkBaseUrl: String? = null
    var masterpassUserId: String? = null
    var defaultMsisdnValidated: Boolean? = null
    var terminalGroupId: String? = null
    var merchantId: Long? = null
    var defaultCurrencyCode: String? = null
}
