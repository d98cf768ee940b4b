/*
 * Extends BaseResponse with a nullable, reassignable ArrayList of Invoice entries.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class GetOrderInvoicesResponse : BaseResponse() {
    var invoices: ArrayList<Invoice>? = null
}
