package com.almedex.ceptesok.model.request

import app.base.ApiRequest

/**
 * Has an empty body, so it carries no parameters of its own.
 */
class GetQrCodeRequest : ApiRequest()
