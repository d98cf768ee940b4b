/*
 * Response carrying a nullable list of shipment types that callers can only read.
 */
package g2m.model.response

import app.api2.BaseResponse
import g2m.model.entity.G2MShipmentType
import java.util.ArrayList

class G2MGetShipmentOptionsResponse : BaseResponse() {

    var items: ArrayList<G2MShipmentType>? = null
        private set
}
