/*
 * Request completing an order payment: the tokens, account key and payment choice are
 * RAW-annotated, while the payment id is PATH.
 */
package g2m.model.request

import app.api2.ApiRequest
import app.api2.ApiParam
import app.api2.BodyType

class G2MCompleteMasterpassPaymentRequest : ApiRequest() {

    @ApiParam(type = BodyType.RAW)
    var accountKey: String? = null

    @ApiParam(type = BodyType.RAW)
    var backendAccessToken: String? = null

    @ApiParam(type = BodyType.RAW)
    var masterpassToken: String? = null

    @ApiParam(type = BodyType.RAW)
    var paymentChoice: String? = null

    /**
     * Nullable, so an unset provision stays null rather than becoming false.
     */
    @ApiParam(type = BodyType.RAW)
    var provision: Boolean? = null

    @ApiParam(type = BodyType.PATH)
    var orderPaymentId: String? = null
}
