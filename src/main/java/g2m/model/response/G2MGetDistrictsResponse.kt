/*
 * Response with a nullable, read-only list of districts in districtResponseDto.
 */
package g2m.model.response

import app.api2.BaseResponse
import g2m.model.entity.G2MDistrict

class G2MGetDistrictsResponse : BaseResponse() {

    var districtResponseDto: List<G2MDistrict>? = null
        private set
}
