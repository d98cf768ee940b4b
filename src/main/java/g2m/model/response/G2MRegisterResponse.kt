/*
 * Registration result holding a nullable status and token that any caller can set.
 */
package g2m.model.response

import app.api2.BaseResponse

class G2MRegisterResponse : BaseResponse() {

    var status: String? = null

    var token: String? = null
}
