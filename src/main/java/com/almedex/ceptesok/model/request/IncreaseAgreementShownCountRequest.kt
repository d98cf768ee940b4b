/*
 * Request whose single field is a nullable AgreementType enum value annotated as a path parameter,
 * and it starts as null.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.ApiRequest
import app.api2.BodyType
import com.almedex.ceptesok.model.enum_.AgreementType

class IncreaseAgreementShownCountRequest: ApiRequest() {

    @ApiParam(type = BodyType.PATH)
    var agreementType: AgreementType? = null
}
