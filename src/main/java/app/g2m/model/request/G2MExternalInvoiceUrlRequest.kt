package g2m.model.request

import api.ApiField
import app.api2.BodyType
import network.ApiRequest

class G2MExternalInvoiceUrlRequest : ApiRequest() {
    /**
     * externalInvoiceId is placed in the URL path as a string, not in the body.
     */
    @ApiField(type = BodyType.PATH)
    var externalInvoiceId: String? = null
}
