/*
 * Wraps one nullable Agreement whose setter is private to this class.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Agreement

class AgreementResponse : BaseResponse() {

    var agreement: Agreement? = null
        private set
}
