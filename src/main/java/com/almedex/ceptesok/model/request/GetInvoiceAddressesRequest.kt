package com.almedex.ceptesok.model.request

import app.base.ApiRequest

/**
 * Has no fields of its own, so it adds no parameters.
 */
class GetInvoiceAddressesRequest : ApiRequest()
