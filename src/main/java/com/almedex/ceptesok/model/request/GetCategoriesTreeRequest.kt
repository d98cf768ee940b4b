package com.almedex.ceptesok.model.request

import api.ApiRequest

/**
 * Takes no parameters, unlike GetCategoriesRequest, which has a query flag.
 */
class GetCategoriesTreeRequest : ApiRequest()
