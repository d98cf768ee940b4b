package com.almedex.ceptesok.model.request

import app.base.ApiRequest

/**
 * Declares no parameters of its own beyond ApiRequest.
 */
class GetPersonalInfoRequest : ApiRequest()
