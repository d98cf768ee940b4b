package com.almedex.ceptesok.model.request

import app.base.ApiRequest

/**
 * Declares no fields, so it sends no parameters of its own.
 */
class GetProductCartRecommendationsRequest : ApiRequest()
