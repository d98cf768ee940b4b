package com.almedex.ceptesok.model.request

import app.base.ApiRequest

/**
 * Declares nothing, so it carries no parameters of its own.
 */
class GetG2MRegisterOtpRequest : ApiRequest()
