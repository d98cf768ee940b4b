package com.almedex.ceptesok.model.request

import app.base.ApiRequest

/**
 * Declares no parameters; it only extends ApiRequest.
 */
class GetInitImageResourcesRequest : ApiRequest()
