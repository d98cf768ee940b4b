/*
 * Shipment options request with the virtual warehouse id in the path and the cart amount plus
 * free-delivery flag in the query string.
 */
package g2m.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest
import java.math.BigDecimal

class G2MGetShipmentOptionsRequest : ApiRequest() {
    @ApiParam(BodyType.PATH)
    var virtualWarehouseId: String? = null
    @ApiParam(BodyType.QUERY_STRING)
    var cartAmount: BigDecimal? = null
    @ApiParam(BodyType.QUERY_STRING)
    var isDeliveryFree: Boolean? = null
}
