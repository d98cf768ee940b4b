package com.almedex.ceptesok.model.request

import network.ApiRequest

/**
 * Declares no parameters of its own beyond what ApiRequest provides.
 */
class GetTopupsPaymentOptionsRequest: ApiRequest()
