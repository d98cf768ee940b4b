/*
 * Carries a code and an image string, both read-only outside the class.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class GetQrCodeResponse : BaseResponse() {

    var code: String? = null
        private set

    var image: String? = null
        private set
}
