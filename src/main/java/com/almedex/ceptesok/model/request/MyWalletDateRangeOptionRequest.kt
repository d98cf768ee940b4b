package com.almedex.ceptesok.model.request

import network.ApiRequest

/**
 * Same shape as MyOrdersDateRangeOptionsRequest, with no fields beyond ApiRequest.
 */
class MyWalletDateRangeOptionRequest: ApiRequest()
