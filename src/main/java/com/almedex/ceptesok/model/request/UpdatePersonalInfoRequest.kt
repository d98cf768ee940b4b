/*
 * Request combining a nullable IndividualBuyer entity with separate id and email strings.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

import com.almedex.ceptesok.model.entity.IndividualBuyer

class UpdatePersonalInfoRequest : ApiRequest() {
    var individualBuyer: IndividualBuyer? = null
    var id: String? = null
    var email: String? = null
}
