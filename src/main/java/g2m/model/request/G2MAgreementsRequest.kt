package g2m.model.request

import api.ApiRequest
import apifield.ApiField
import app.api2.BodyType

class G2MAgreementsRequest : ApiRequest() {

    /**
     * Sent as a segment of the URL path, not in a body.
     */
    @ApiField(type = BodyType.PATH)
    var agreementType: String? = null
}
