/*
 * Describes one delivery slot for a shipment type. It holds the slot's identifiers, its day and
 * date, a time window with a cut-off time, capacity and order count, and a list of delivery dates
 * in content. Callers can read every field but cannot set any of them.
 */
package g2m.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.DeliveryDate
import java.util.ArrayList

class G2MGetSlotByShipmentTypeResponse: BaseResponse() {

    var code: String? = null
        private set

    var available: Boolean? = null
        private set

    var active: Boolean? = null
        private set

    var id: Int? = null
        private set

    var virtualWarehouseId: Int? = null
        private set

    var day: String? = null
        private set

    var date: String? = null
        private set

    var slotTime: String? = null
        private set

    var startTime: String? = null
        private set

    var endTime: String? = null
        private set

    var cutOffTime: String? = null
        private set

    /**
     * Capacity and currentOrderCount are separate nullable numbers. Occupancy arrives as a string
     * and is not computed from them here.
     */
    var capacity: Int? = null
        private set

    var currentOrderCount: Int? = null
        private set

    var occupancy: String? = null
        private set

    /**
     * This list is typed with DeliveryDate from a different package than the other g2m entities.
     */
    var content: ArrayList<DeliveryDate>? = null
        private set
}
