/*
 * Result of creating an address, holding nullable delivery and invoice address objects. Callers
 * can read these fields but cannot set them.
 */
package g2m.model.response

import app.api2.BaseResponse
import g2m.model.entity.G2MDeliveryAddressCreateDto
import g2m.model.entity.G2MInvoiceAddressCreateDto

class G2MCreateAddressResponse: BaseResponse() {

    var deliveryAddressCreateDto: G2MDeliveryAddressCreateDto? = null
        private set

    var invoiceAddressCreateDto: G2MInvoiceAddressCreateDto? = null
        private set
}
