/*
 * Only id is marked, as PATH. The four @Transient fields (a request code, an Address and two flags
 * that default to false) ride along on the object for the caller.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest
import app.api2.ApiParam
import app.api2.BodyType
import com.almedex.ceptesok.model.entity.Address

class GetAddressLookupRequest : ApiRequest() {

    @ApiParam(type = BodyType.PATH)
    var id: String? = null

    @Transient
    var requestCode: Int? = null

    @Transient
    var address: Address? = null

    @Transient
    var invalidZone = false

    @Transient
    var confirmMainActivity = false

}
