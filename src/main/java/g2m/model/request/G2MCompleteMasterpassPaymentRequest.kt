package g2m.model.request

import api.ApiRequest
import apifield.ApiField
import app.api2.BodyType

class G2MCompleteMasterpassPaymentRequest : ApiRequest() {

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
     * Goes into the URL path, while every other field forms the raw body.
     */
    @ApiField(type = BodyType.PATH)
    var orderPaymentId: String? = null
}
