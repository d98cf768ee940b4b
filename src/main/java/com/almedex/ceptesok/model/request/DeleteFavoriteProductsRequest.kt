/*
 * Request for clearing favorite products; it carries no parameters of its own.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class DeleteFavoriteProductsRequest : ApiRequest()
