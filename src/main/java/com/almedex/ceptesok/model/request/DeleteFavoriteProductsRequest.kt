package com.almedex.ceptesok.model.request

import api.ApiRequest

/**
 * Has no fields; the type alone distinguishes it from the single-item delete.
 */
class DeleteFavoriteProductsRequest : ApiRequest()
