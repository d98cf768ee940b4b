package com.almedex.ceptesok.model.request

import app.api2.ApiField
import app.api2.BodyType
import app.base.ApiRequest
import com.almedex.ceptesok.model.enum_.AgreementType

/**
 * The AgreementType enum value fills the path, and it starts null.
 */
class GetLatestAgreementRequest : ApiRequest() {

    //Path params
    @ApiField(type = BodyType.PATH)
    var agreementType: AgreementType? = null
}
