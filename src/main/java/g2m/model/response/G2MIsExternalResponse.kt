package g2m.model.response

import base.BaseResponse

class G2MIsExternalResponse : BaseResponse() {

    /**
     * Null means the flag was not supplied, which differs from false.
     */
    var isExternal: Boolean? = null
        private set
}
