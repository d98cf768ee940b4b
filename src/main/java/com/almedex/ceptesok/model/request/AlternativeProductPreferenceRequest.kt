/*
 * Carries a single string preference for alternative products, with default placement.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class AlternativeProductPreferenceRequest : ApiRequest() {
    var alternativeProductPreference: String? = null
}
