package g2m.model.request

import api.ApiField
import app.api2.BodyType
import network.ApiRequest

class G2MDistinctExternalInvoicesRequest : ApiRequest() {
    /**
     * orderId is placed in the URL path, not in the body.
     */
    @ApiField(type = BodyType.PATH)
    var orderId: Long? = null
}
