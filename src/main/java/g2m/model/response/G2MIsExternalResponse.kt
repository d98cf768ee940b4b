/*
 * Carries a single read-only flag, which stays null unless the response sets it.
 */
package g2m.model.response

import app.api2.BaseResponse

class G2MIsExternalResponse : BaseResponse() {

    var isExternal: Boolean? = null
        private set
}
