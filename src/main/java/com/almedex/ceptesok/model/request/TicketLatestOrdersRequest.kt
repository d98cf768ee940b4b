package com.almedex.ceptesok.model.request

import network.ApiRequest

/**
 * Declares no fields of its own, so only what ApiRequest defines is carried.
 */
class TicketLatestOrdersRequest : ApiRequest()
