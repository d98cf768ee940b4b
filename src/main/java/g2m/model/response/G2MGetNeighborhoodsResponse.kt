/*
 * Response with a nullable, read-only list of neighborhoods in neighborhoodResponseDto.
 */
package g2m.model.response

import app.api2.BaseResponse
import g2m.model.entity.G2MNeighborhood

class G2MGetNeighborhoodsResponse : BaseResponse() {

    var neighborhoodResponseDto: List<G2MNeighborhood>? = null
        private set
}
