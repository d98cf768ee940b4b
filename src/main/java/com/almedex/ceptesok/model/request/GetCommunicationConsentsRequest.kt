package com.almedex.ceptesok.model.request

import app.base.ApiRequest

/**
 * Declares no fields, so it adds no parameters beyond ApiRequest.
 */
class GetCommunicationConsentsRequest : ApiRequest()
