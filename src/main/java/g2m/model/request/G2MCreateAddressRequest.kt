/*
 * Holds the raw body for creating addresses: a buyer id plus nullable delivery and invoice address
 * payloads, each serialized by Gson under the name given in SerializedName.
 */
package g2m.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest

import com.google.gson.annotations.SerializedName

import g2m.model.entity.G2MDeliveryAddressCreateDto
import g2m.model.entity.G2MInvoiceAddressCreateDto

class G2MCreateAddressRequest : ApiRequest() {
    @ApiParam(type = BodyType.RAW)
    @SerializedName("buyerId")
    var buyerId: String? = null

    @ApiParam(type = BodyType.RAW)
    @SerializedName("deliveryAddressCreateDto")
    var deliveryAddressCreateDto: G2MDeliveryAddressCreateDto? = null

    @ApiParam(type = BodyType.RAW)
    @SerializedName("invoiceAddressCreateDto")
    var invoiceAddressCreateDto: G2MInvoiceAddressCreateDto? = null
}
