package com.almedex.ceptesok.model.request

import api.ApiRequest

/**
 * Empty request; its type alone distinguishes it from the general banners call.
 */
class GetBrandBannersRequest : ApiRequest()
