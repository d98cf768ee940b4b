/*
 * Response carrying a nullable list of available slots that callers can only read.
 */
package g2m.model.response

import app.api2.BaseResponse
import g2m.model.entity.G2MSlot
import java.util.ArrayList

class G2MGetAvailableSlotsResponse : BaseResponse() {

    var items: ArrayList<G2MSlot>? = null
        private set
}
