/*
 * Address lookup request: only id is a path parameter, while the address, request code and two
 * flags are transient fields kept on the request object.
 */
package g2m.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest
import com.almedex.ceptesok.model.entity.Address

class G2MGetAddressLookupRequest : ApiRequest() {
    @ApiParam(BodyType.PATH)
    var id: String? = null
    @Transient
    var address: Address? = null
    @Transient
    var requestCode: Int? = null
    @Transient
    var invalidZone: Boolean = false
    @Transient
    var confirmMainActivity: Boolean = false
}
