package com.almedex.ceptesok.model.request

import network.ApiRequest

/**
 * Adds no fields or parameters to ApiRequest, so only the type differs.
 */
class GetTopLineBannerRequest : ApiRequest()
