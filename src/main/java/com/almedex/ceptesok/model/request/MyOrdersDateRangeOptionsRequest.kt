package com.almedex.ceptesok.model.request

import network.ApiRequest

/**
 * Adds nothing to ApiRequest and carries no ApiParam fields of its own.
 */
class MyOrdersDateRangeOptionsRequest: ApiRequest()
