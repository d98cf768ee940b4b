package g2m.model.request

import apiparam.ApiParam
import app.api2.BodyType
import api.ApiRequest

/**
 * virtualWarehouseId is sent in the URL path rather than the query string.
 */
class G2MGetAvailableSlotsRequest: ApiRequest() {
    @ApiParam(BodyType.PATH)
    var virtualWarehouseId: String? = null
}
