package g2m.model.request

import api.ApiField
import app.api2.BodyType
import network.ApiRequest

import com.google.gson.annotations.SerializedName

import g2m.model.entity.G2MDeliveryAddressCreateDto
import g2m.model.entity.G2MInvoiceAddressCreateDto

/**
 * The explicit SerializedName keys keep the JSON names fixed even if a property is renamed.
 */
class G2MCreateAddressRequest : ApiRequest() {
    @ApiField(type = BodyType.RAW)
    @SerializedName("buyerId")
    var buyerId: String? = null

    @ApiField(type = BodyType.RAW)
    @SerializedName("deliveryAddressCreateDto")
    var deliveryAddressCreateDto: G2MDeliveryAddressCreateDto? = null

    @ApiField(type = BodyType.RAW)
    @SerializedName("invoiceAddressCreateDto")
    var invoiceAddressCreateDto: G2MInvoiceAddressCreateDto? = null
}
