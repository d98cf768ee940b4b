package com.almedex.ceptesok.model.request

import app.base.ApiRequest

/**
 * Has an empty body, adding no parameters of its own.
 */
class GetExtraBannersRequest : ApiRequest()
