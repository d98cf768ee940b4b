/*
 * Cart detail request whose three fields, unlike its siblings, carry no ApiParam annotation.
 */
package g2m.model.request

import app.api2.ApiRequest

class G2MGetCartDetailV2Request: ApiRequest() {
    var orderId: Long? = null
    var addressId: String? = null
    var bagType: String? = null
}
