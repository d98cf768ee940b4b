package com.almedex.ceptesok.model.request

import network.ApiRequest

/**
 * The empty body adds nothing beyond what ApiRequest defines.
 */
class TicketPropertiesRequest : ApiRequest() {

}
