/*
 * Holds one AgreementType value annotated as a path parameter; it stays null until the caller sets
 * it.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest
import com.almedex.ceptesok.model.enum_.AgreementType

class GetLatestAgreementRequest : ApiRequest() {

    //Path params
    @ApiParam(type = BodyType.PATH)
    var agreementType: AgreementType? = null
}
