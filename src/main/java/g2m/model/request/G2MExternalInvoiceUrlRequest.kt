/*
 * Request carrying only externalInvoiceId, sent as a path parameter without a body.
 */
package g2m.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest

class G2MExternalInvoiceUrlRequest : ApiRequest() {
    @ApiParam(type = BodyType.PATH)
    var externalInvoiceId: String? = null
}
