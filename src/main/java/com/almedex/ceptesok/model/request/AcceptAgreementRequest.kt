/*
 * Request whose one parameter, the agreement type to accept, is marked with the PATH body type.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest
import com.almedex.ceptesok.model.enum_.AgreementType

class AcceptAgreementRequest : ApiRequest() {
    @ApiParam(type = BodyType.PATH)
    var agreementType: AgreementType? = null

}
