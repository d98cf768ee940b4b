/*
 * Response with a nullable, read-only list of cities in cityResponseDto.
 */
package g2m.model.response

import app.api2.BaseResponse
import g2m.model.entity.G2MCity

class G2MGetCitiesResponse : BaseResponse() {

    var cityResponseDto: List<G2MCity>? = null
        private set
}
