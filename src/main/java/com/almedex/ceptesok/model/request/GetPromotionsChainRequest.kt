package com.almedex.ceptesok.model.request

import app.base.ApiRequest

/**
 * Declares no fields and adds no parameters beyond ApiRequest.
 */
class GetPromotionsChainRequest : ApiRequest()
