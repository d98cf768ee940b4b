package g2m.model.request

import apiparam.ApiParam
import app.api2.BodyType
import api.ApiRequest

/**
 * cityId is a String sent in the URL path.
 */
class G2MGetTaxOfficesRequest : ApiRequest() {
    @ApiParam(BodyType.PATH)
    var cityId: String? = null
}
