package com.almedex.ceptesok.model.request

import api.ApiRequest

/**
 * Has no parameters; the request type alone selects the call.
 */
class GenerateEmailOtpRequest : ApiRequest()
