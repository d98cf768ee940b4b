/*
 * Request type that adds no fields and relies entirely on ApiRequest.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class TicketLatestOrdersRequest : ApiRequest()
