/*
 * Request type that declares no fields of its own beyond ApiRequest.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class GetInitConfigRequest : ApiRequest()
