package com.almedex.ceptesok.model.request

import app.base.ApiRequest

/**
 * Has an empty body and sends no parameters of its own.
 */
class GetInitConfigRequest : ApiRequest()
