package com.almedex.ceptesok.model.request

import api.ApiRequest

/**
 * Has no fields; the class itself selects the banners call.
 */
class GetBannersRequest : ApiRequest()
