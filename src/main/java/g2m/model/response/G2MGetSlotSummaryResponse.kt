/*
 * Read-only summary of a single slot, with the same kinds of fields as the per-shipment-type slot
 * response but no content list.
 */
package g2m.model.response

import app.api2.BaseResponse

class G2MGetSlotSummaryResponse: BaseResponse() {

    var active: Boolean? = null
        private set

    var available: Boolean? = null
        private set

    var capacity: Int? = null
        private set

    var code: String? = null
        private set

    var currentOrderCount: Int? = null
        private set

    var cutOffTime: String? = null
        private set

    var date: String? = null
        private set

    var day: String? = null
        private set

    var endTime: String? = null
        private set

    /**
     * Here id and virtualWarehouseId are Long, while the per-shipment-type slot response uses Int
     * for them. Converting between the two types needs care.
     */
    var id: Long? = null
        private set

    var occupancy: String? = null
        private set

    var slotTime: String? = null
        private set

    var startTime: String? = null
        private set

    var virtualWarehouseId: Long? = null
        private set
}
