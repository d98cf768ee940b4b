/*
 * Request carrying one agreement type, annotated as a PATH parameter.
 */
package g2m.model.request

import app.api2.ApiRequest
import app.api2.ApiParam
import app.api2.BodyType

class G2MAgreementsRequest : ApiRequest() {

    @ApiParam(type = BodyType.PATH)
    var agreementType: String? = null
}
