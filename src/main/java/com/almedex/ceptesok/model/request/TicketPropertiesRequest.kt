/*
 * Request type with an empty body that declares no fields of its own.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class TicketPropertiesRequest : ApiRequest() {

}
