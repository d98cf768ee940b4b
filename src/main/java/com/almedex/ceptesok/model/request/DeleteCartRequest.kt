/*
 * Whole-cart deletion request that adds no fields to ApiRequest.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class DeleteCartRequest : ApiRequest()
