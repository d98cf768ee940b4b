package com.almedex.ceptesok.model.request

import app.base.ApiRequest

/**
 * No fields of its own beyond those in ApiRequest.
 */
class GetInitHtmlResourcesRequest : ApiRequest()
