package com.almedex.ceptesok.model.request

import api.ApiRequest

/**
 * Parameterless request; the type alone determines which call is made.
 */
class GetCardBrandRegexesRequest : ApiRequest()
