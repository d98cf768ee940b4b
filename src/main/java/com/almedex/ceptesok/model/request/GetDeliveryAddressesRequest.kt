package com.almedex.ceptesok.model.request

import app.base.ApiRequest

/**
 * No fields of its own; it adds nothing beyond ApiRequest.
 */
class GetDeliveryAddressesRequest : ApiRequest()
