/*
 * Available slots request carrying the virtual warehouse id as a path parameter.
 */
package g2m.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest

class G2MGetAvailableSlotsRequest: ApiRequest() {
    @ApiParam(BodyType.PATH)
    var virtualWarehouseId: String? = null
}
