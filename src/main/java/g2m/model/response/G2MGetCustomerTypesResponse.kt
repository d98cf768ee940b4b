/*
 * Response with a nullable, read-only list of customer types in customerTypeResponseDto.
 */
package g2m.model.response

import app.api2.BaseResponse
import g2m.model.entity.G2MCustomerType

class G2MGetCustomerTypesResponse : BaseResponse() {

    var customerTypeResponseDto: List<G2MCustomerType>? = null
        private set
}
