/*
 * Request wrapping a nullable ArrayList of Consent entries, null by default.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

import com.almedex.ceptesok.model.entity.Consent

class UpdateCommunicationConsentsRequest : ApiRequest() {
    var consents: ArrayList<Consent>? = null
}
