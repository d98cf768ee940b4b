package com.almedex.ceptesok.model.request

import app.base.ApiRequest

/**
 * Has an empty body and adds nothing beyond ApiRequest.
 */
class GetPesticidesRequest : ApiRequest()
