package g2m.model.request

import api.ApiRequest
import apifield.ApiField
import app.api2.BodyType

/**
 * Same body fields as G2MCompleteMasterpassPaymentRequest; only the path id differs.
 */
class G2MCompleteMasterpassPaymentAdditionalOrderRequest : ApiRequest() {

    @ApiField(type = BodyType.RAW)
    var accountKey: String? = null

    @ApiField(type = BodyType.RAW)
    var backendAccessToken: String? = null

    @ApiField(type = BodyType.RAW)
    var masterpassToken: String? = null

    @ApiField(type = BodyType.RAW)
    var paymentChoice: String? = null

    @ApiField(type = BodyType.RAW)
    var provision: Boolean? = null

    /**
     * Goes into the URL path; the other fields form the raw body.
     */
    @ApiField(type = BodyType.PATH)
    var additionalOrderPaymentId: String? = null
}
