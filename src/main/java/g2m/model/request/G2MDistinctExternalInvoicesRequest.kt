/*
 * Request carrying only orderId, sent as a path parameter.
 */
package g2m.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest

class G2MDistinctExternalInvoicesRequest : ApiRequest() {
    @ApiParam(type = BodyType.PATH)
    var orderId: Long? = null
}
