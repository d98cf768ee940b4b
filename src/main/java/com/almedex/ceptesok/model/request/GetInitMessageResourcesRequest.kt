package com.almedex.ceptesok.model.request

import app.base.ApiRequest

/**
 * Empty subclass that adds no parameters to ApiRequest.
 */
class GetInitMessageResourcesRequest : ApiRequest()
