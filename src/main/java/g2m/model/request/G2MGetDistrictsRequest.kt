/*
 * Districts request that sends the city code in the query string.
 */
package g2m.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest

class G2MGetDistrictsRequest : ApiRequest() {
    @ApiParam(BodyType.QUERY_STRING)
    var cityCode: String? = null
}
