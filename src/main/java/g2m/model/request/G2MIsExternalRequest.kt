/*
 * IsExternal request that sends the buyer id as a path parameter.
 */
package g2m.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest

class G2MIsExternalRequest : ApiRequest() {
    @ApiParam(BodyType.PATH)
    var buyerId: String? = null
}
