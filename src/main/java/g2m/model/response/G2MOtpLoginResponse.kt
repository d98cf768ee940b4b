/*
 * OTP login result with status, token and HTTP status as nullable strings that any caller can set.
 */
package g2m.model.response

import app.api2.BaseResponse

class G2MOtpLoginResponse : BaseResponse() {

    var status: String? = null

    var token: String? = null

    var httpStatus: String? = null
}
