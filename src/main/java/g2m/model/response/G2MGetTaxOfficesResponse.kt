/*
 * Response with a nullable, read-only list of tax offices in taxOfficeResponseDto.
 */
package g2m.model.response

import app.api2.BaseResponse
import g2m.model.entity.G2MTaxOffice

class G2MGetTaxOfficesResponse : BaseResponse() {

    var taxOfficeResponseDto: List<G2MTaxOffice>? = null
        private set
}
