/*
 * Agreement lookup whose AgreementType enum value is marked as a PATH parameter and starts out
 * null.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest
import app.api2.ApiParam
import app.api2.BodyType
import com.almedex.ceptesok.model.enum_.AgreementType

class GetApprovedLatestAgreementRequest : ApiRequest() {

    @ApiParam(type = BodyType.PATH)
    var agreementType: AgreementType? = null

}
