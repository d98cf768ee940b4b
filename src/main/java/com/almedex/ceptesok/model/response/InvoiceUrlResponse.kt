/*
 * Carries a nullable file name and file URL on a BaseResponse.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class InvoiceUrlResponse : BaseResponse() {
    var fileName: String? = null
    var fileUrl: String? = null
}
