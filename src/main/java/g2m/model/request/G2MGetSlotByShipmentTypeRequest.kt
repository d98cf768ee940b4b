package g2m.model.request

import apiparam.ApiParam
import app.api2.BodyType
import api.ApiRequest

/**
 * Both id and shipmentType are sent in the URL path.
 */
class G2MGetSlotByShipmentTypeRequest : ApiRequest() {

    @ApiParam(BodyType.PATH)
    var id: String? = null

    @ApiParam(BodyType.PATH)
    var shipmentType: String? = null
}
