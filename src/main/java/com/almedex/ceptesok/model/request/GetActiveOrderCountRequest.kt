package com.almedex.ceptesok.model.request

import api.ApiRequest

/**
 * Empty request; the count call needs nothing beyond its type.
 */
class GetActiveOrderCountRequest : ApiRequest()
