/*
 * Request for card brand regexes that declares no fields.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class GetCardBrandRegexesRequest : ApiRequest()
