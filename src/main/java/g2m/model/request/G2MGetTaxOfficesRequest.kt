/*
 * Tax offices request that places the city id in the URL path.
 */
package g2m.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest

class G2MGetTaxOfficesRequest : ApiRequest() {
    @ApiParam(BodyType.PATH)
    var cityId: String? = null
}
