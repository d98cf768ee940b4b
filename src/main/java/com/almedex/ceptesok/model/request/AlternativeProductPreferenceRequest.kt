package com.almedex.ceptesok.model.request

import network.ApiRequest

class AlternativeProductPreferenceRequest : ApiRequest() {
    /**
     * A plain String rather than an enum, so values are not checked here.
     */
    var alternativeProductPreference: String? = null
}
