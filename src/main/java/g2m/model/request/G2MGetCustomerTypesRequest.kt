/*
 * Customer types request sending company code, parent id and level as query-string parameters.
 */
package g2m.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest

class G2MGetCustomerTypesRequest : ApiRequest() {
    @ApiParam(BodyType.QUERY_STRING)
    var companyCode: String? = "G2M"
    @ApiParam(BodyType.QUERY_STRING)
    var parentId: Int? = null
    @ApiParam(BodyType.QUERY_STRING)
    var level: Int? = null
}
