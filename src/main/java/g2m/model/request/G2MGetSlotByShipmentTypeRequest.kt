/*
 * Slot request that puts both the id and the shipment type into the URL path.
 */
package g2m.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest

class G2MGetSlotByShipmentTypeRequest : ApiRequest() {

    @ApiParam(BodyType.PATH)
    var id: String? = null

    @ApiParam(BodyType.PATH)
    var shipmentType: String? = null
}
