package com.almedex.ceptesok.model.request

import api.ApiField
import app.api2.BodyType
import network.ApiRequest
import com.almedex.ceptesok.model.enum_.AgreementType

class AcceptAgreementRequest : ApiRequest() {
    /**
     * Tagged BodyType.PATH, unlike the untagged body fields in most requests here.
     */
    @ApiField(type = BodyType.PATH)
    var agreementType: AgreementType? = null

}
