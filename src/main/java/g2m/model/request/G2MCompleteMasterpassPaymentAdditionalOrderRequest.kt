/*
 * Has the same five RAW fields as G2MCompleteMasterpassPaymentRequest; only the PATH id differs,
 * naming an additional order payment instead of an order payment.
 */
package g2m.model.request

import app.api2.ApiRequest
import app.api2.ApiParam
import app.api2.BodyType

class G2MCompleteMasterpassPaymentAdditionalOrderRequest : ApiRequest() {

    @ApiParam(type = BodyType.RAW)
    var accountKey: String? = null

    @ApiParam(type = BodyType.RAW)
    var backendAccessToken: String? = null

    @ApiParam(type = BodyType.RAW)
    var masterpassToken: String? = null

    @ApiParam(type = BodyType.RAW)
    var paymentChoice: String? = null

    /**
     * Nullable Boolean, so leaving it unset is distinct from false.
     */
    @ApiParam(type = BodyType.RAW)
    var provision: Boolean? = null

    @ApiParam(type = BodyType.PATH)
    var additionalOrderPaymentId: String? = null
}
